/*
 * Lists setup pages; each code equals its declaration position.
 */
package co.uk.dormefen.androidduo.login.setup.viewmodel

enum class SetUpPageEnum(val code: Int) {
    INTRODUCTION(0),
    NOTIFICATION(1),
    DOB(2),
    BIOMETRICS(3),
    TWO_FACTOR(4),
    OUTRO(5)
}
