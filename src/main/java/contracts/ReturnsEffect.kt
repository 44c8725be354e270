package contracts

/**
 * 表示当前函数正常返回（或返回指定值）的效果。
 * 当用[ContractBuilder]上下文的[ContractBuilder.returns]构建返回效果时，就得到一个表示此效果的效果对象
 */
@jk.ContractsDsl
@ContractsOptIn
@SinceKotlin("1.3")
public interface ReturnsEffect : SimpleEffect
