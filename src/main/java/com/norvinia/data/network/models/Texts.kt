/*
 * Immutable data class that wraps a single Share value.
 */
package com.norvinia.data.network.models

data class Texts(val share: Share)
