package co.uk.dormefen.onboarding.signup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the signup name page
object `ComposableSingletons$SignupNamePageKt` {

    @Suppress("UNCHECKED_CAST")
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1832030643,
        tracked = false,
        block = @Composable {
            // onNext does nothing here. The fixed key and untracked instance let one shared lambda
            // serve every use.
            SignUpNamePage(onNext = {})
        }
    ) as Function2<Composer, Int, Unit>
}
