package contracts

/**
 * 表示[Effect]的子效果
 */
@jk.ContractsDsl
@ContractsOptIn
@SinceKotlin("1.3")
public interface SimpleEffect : Effect {
    /**
     * 返回一个有条件的效果，当[booleanExpression]计算为[true]时，它是真的。
     *
     * 注意此函数是中缀函数
     *
     * @param booleanExpression 条件表达式。
     */
    @jk.ContractsDsl
    @ContractsOptIn
    public infix fun implies(booleanExpression: Boolean): ConditionalEffect
}
