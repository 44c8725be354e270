/*
 * Process-wide mutable state held in top-level properties.
 */
package channel

import io.flutter.plugin.common.MethodChannel

val sharedValues = mutableMapOf<String, Any>()
val pendingValues = mutableMapOf<String, Any>()
var isEnabled = true
/**
 * Reading before assignment throws UninitializedPropertyAccessException.
 */
lateinit var gMethodChannel: MethodChannel
