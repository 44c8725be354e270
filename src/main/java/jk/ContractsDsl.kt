package jk

/** Marks the declarations of the contracts DSL (see contracts.ContractBuilder). */
@DslMarker
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class ContractsDsl
