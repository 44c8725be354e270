package contracts

/**
 * 标记需要选择性使用（opt-in）的契约相关声明
 */
@RequiresOptIn
@SinceKotlin("1.3")
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
public annotation class ContractsOptIn
