package contracts

/**
 * 当用[ContractBuilder]上下文的[ContractBuilder.callsInPlace]构建函数契约时，就得到一个表示此效果的效果对象
 */
@jk.ContractsDsl
@ContractsOptIn
@SinceKotlin("1.3")
public interface CallsInPlaceEffect : Effect
