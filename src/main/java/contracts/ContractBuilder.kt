package contracts

import kotlin.contracts.InvocationKind

/**
 * [contract]构建器的上下文，用于为当前函数构建一组效果
 */
@jk.ContractsDsl
@ContractsOptIn
@SinceKotlin("1.3")
public interface ContractBuilder {
    /**
     * 为当前函数的函数类型参数声明调用约定，表明其调用的效果
     *
     * @param lambda 函数类型参数
     * @param kind 调用方式，默认为[UNKNOWN][InvocationKind.UNKNOWN]
     */
    @jk.ContractsDsl
    public fun <R> callsInPlace(lambda: Function<R>, kind: InvocationKind = InvocationKind.UNKNOWN): CallsInPlaceEffect

    /**
     * 返回表示函数正常返回的返回效果对象，可通过[实现][SimpleEffect.implies]构建条件效果
     */
    @jk.ContractsDsl
    public fun returns(): ReturnsEffect

    /**
     * 返回表示函数返回特定值的返回效果对象
     *
     * @param value 函数返回的值
     */
    @jk.ContractsDsl
    public fun returnsValue(value: Any?): ReturnsEffect

    /**
     * 返回表示函数返回非[null]值的返回效果对象
     */
    @jk.ContractsDsl
    public fun returnsNotNull(): ReturnsNotNullEffect


}
