/*
 * Composable shortcuts to the current Context cast to Activity, and to the handler that opens
 * links.
 */
package co.uk.dormefen.commonui.utils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler

@Composable
fun getActivity() = LocalContext.current as Activity

@Composable
fun getURIHandler() = LocalUriHandler.current
