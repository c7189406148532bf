/*
 * Exposes a provider built from a lambda that creates a new c and passes it through buildClient
 * each time the lambda runs.
 */
package app.di

import k8.h_2
import k8.k_2

import n8.a_2

import tn.c
import tn.c_2

private fun defaultClient(): h_2 {
    val client = c()
    return buildClient(client)
}

fun buildClient(client: c_2): h_2 {
    return a_2(client)
}

fun createProvider(): k_2.a_2 {
    return k_2.a_2({ defaultClient() })
}
