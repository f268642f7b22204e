/*
 * Draws a signer card header: a padded column with one row holding the signer's full name and an
 * icon button. The button flips a boolean MutableState that the caller supplies, so any composable
 * reading that same state recomposes when it changes. The icon and the font family come from
 * outside, so the caller decides which icon matches the current expanded value.
 */
package kz.fenvomex.mgov.features.otbasy_service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class MessageCardContent(
    private val information: MGovSignerInformation,
    private val owner: DocumentSignerInformation,
    private val expandedState: MutableState<Boolean>,
    private val vector: ImageVector,
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A null full name shows as empty text. Weight 1f gives the name all the row width
                // the button leaves, so a long name wraps instead of pushing the button out of the
                // row.
                Text(
                    text = information.fullName?.toString() ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(
                            weight = 1f
                        ),
                    color = Color.White,
                    fontWeight = FontWeight.Normal,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = owner.myFontFamily,
                        lineHeight = 20.sp
                    )
                )
                // Each tap inverts the shared value, so true becomes false and false becomes true.
                // The icon is whatever vector was passed in; this button never swaps it.
                IconButton(
                    onClick = {
                        expandedState.value = !expandedState.value
                    },
                    modifier = Modifier
                        .padding(end = 4.dp)
                ) {
                    Icon(imageVector = vector, contentDescription = "up", tint = Color.White)
                }
            }
        }
    }

}
