package kz.fenvomex.mgov.features.otbasy_service

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kz.fenvomex.mgov.R

/**
 * Shared composable instances used by the document signer information screen
 */
internal object DocumentSignerInformationIcons {

	// back arrow
	val backArrow: @Composable () -> Unit = @Composable {
		// This lambda is one shared instance; screen readers announce the content description for
		// this icon.
		Icon(
			painter = painterResource(R.drawable.ic_back_arrow),
			contentDescription = "Back"
		)
	}
}

/** Back arrow of the signer information screen's title row. */
@Composable
fun MGovNavigationIcon() = DocumentSignerInformationIcons.backArrow()
