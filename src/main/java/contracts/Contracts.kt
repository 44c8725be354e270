package contracts

/**
 * 声明一个使用指定[构建器][builder]定义的契约
 *
 * 此函数体为空，[builder]不会被调用
 *
 * @see [ContractBuilder]
 */
@Suppress("NOTHING_TO_INLINE")
@jk.ContractsDsl
@ContractsOptIn
@SinceKotlin("1.3")
@jk.InlineOnly
public inline fun contract(builder: ContractBuilder.() -> Unit) {
}
