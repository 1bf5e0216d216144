/*
 * One-method contract for advancing a flow; AppSetUpViewModel moves one page forward.
 */
package co.uk.dormefen.androidduo.login.setup.viewmodel

interface IFlowNavigator {
    fun navigate()
}
