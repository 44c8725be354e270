package contracts

/**
 * 表示当前函数以一个非[null]返回值正常终止的效果。
 * 当用[ContractBuilder]上下文的[ContractBuilder.returnsNotNull]构建非[null]返回效果时，就得到一个表示此效果的效果对象
 */
@jk.ContractsDsl
@ContractsOptIn
@SinceKotlin("1.3")
public interface ReturnsNotNullEffect : SimpleEffect
