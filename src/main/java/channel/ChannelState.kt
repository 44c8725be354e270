package channel

import rh.m_2

val sharedValues = mutableMapOf<String, Any>()
val pendingValues = mutableMapOf<String, Any>()
var isEnabled = true
/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var gMethodChannel: m_2
