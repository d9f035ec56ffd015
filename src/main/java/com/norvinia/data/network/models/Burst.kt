package com.norvinia.data.network.models

/** Network model; none of its fields is read yet, so none is mapped. */
class Burst
