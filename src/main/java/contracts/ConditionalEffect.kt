package contracts

/**
 * 表示[SimpleEffect]的[条件效果][SimpleEffect.implies]
 * 当用[ContractBuilder]上下文的[SimpleEffect]构建条件效果时，就得到一个表示此效果的效果对象
 */
@jk.ContractsDsl
@ContractsOptIn
@SinceKotlin("1.3")
public interface ConditionalEffect : Effect
