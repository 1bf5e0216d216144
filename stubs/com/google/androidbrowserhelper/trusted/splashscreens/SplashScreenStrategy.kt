// Stand-in for Android Browser Helper's SplashScreenStrategy (com.google.androidbrowserhelper), which is not
// served; only the type that TwaLauncher.launch takes.
package com.google.androidbrowserhelper.trusted.splashscreens

/** Shows a splash screen while a Trusted Web Activity starts; the Auth0 SDK passes none. */
interface SplashScreenStrategy
