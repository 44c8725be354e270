package contracts

/**
 * 表示在[builder][contract]内用作效果构造器结果的标识。
 */
@jk.ContractsDsl
@ContractsOptIn
@SinceKotlin("1.3")
public interface Effect
