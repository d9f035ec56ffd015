/*
 * The two values DataManager.setGender accepts; it stores the constant's name.
 */
package com.zenvovel.ads.user

enum class UserGender { MALE, FEMALE }
