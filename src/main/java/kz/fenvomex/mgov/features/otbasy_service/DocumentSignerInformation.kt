/*
 * Shows the verification results for a signed CMS string that the fragment receives under the
 * "data" argument. onCreateView stores that string in cmsData and hosts a Compose tree whose root
 * asks SignVerifyDocumentViewModel to verify it. Loader then shows either a spinner or the signer
 * list, depending on the view model's isLoading LiveData. Each signer becomes a MessageCard whose
 * colour follows its signature result; tapping the card toggles detail rows for the certificate,
 * signature, timestamp, certificate type and signing date, drawn by TextWithHint or
 * TextWithHintBackground. newInstance builds the fragment from an argument Bundle, and that Bundle
 * must carry the "data" string.
 */
package kz.fenvomex.mgov.features.otbasy_service

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import kz.fenvomex.mgov.R
import kz.fenvomex.mgov.common.presentation.base.BaseFragment
import kz.fenvomex.mgov.core.di.Injectable

class DocumentSignerInformation : BaseFragment(), Injectable {
    /**
     * Holds the raw CMS text taken from the arguments. It is lateinit because it is only assigned
     * in onCreateView. SignersScreen reads it during composition, which happens after that
     * assignment, so it is set by then.
     */
    private lateinit var cmsData: String

    /**
     * Field-injected factory. It must be assigned before viewModel is first read, or the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate postpones the lookup until first use inside composition.
     * ViewModelProvider(this, ...) scopes the instance to this fragment's ViewModelStore, so
     * SignersScreen and Loader share the same view model.
     */
    private val viewModel: SignVerifyDocumentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SignVerifyDocumentViewModel::class.java]
    }

    /**
     * Every TextStyle in this fragment uses this family. It registers a single Font, so requests
     * for other weights, such as FontWeight(600) in the title, are all served from that one
     * resource.
     */
    val myFontFamily = FontFamily(
        Font(R.font.open_sans2)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws a NullPointerException when arguments is null, as it is after
        // newInstance() with its default, or when the Bundle has no "data" string. The fragment
        // therefore cannot open without that key.
        cmsData = arguments?.getString("data")!!
        // The returned ComposeView is the fragment's entire view hierarchy; no layout XML is
        // inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                SignersScreen(viewModel)
            }
        }
    }

    @Composable
    fun SignersScreen(viewModel: SignVerifyDocumentViewModel) {
        // The call sits directly in the composable body, so it runs each time SignersScreen is
        // composed. Its outcome reaches the screen only through the isLoading and
        // signerInformation LiveData that Loader observes.
        viewModel.verifyCms(cmsData)
        Loader()
    }

    @Composable
    fun Loader() {
        // Without an initial value, observeAsState yields null until the LiveData emits. The ==
        // true test treats null the same as false, so the list branch is shown before the first
        // loading value arrives.
        val isLoading by viewModel.isLoading.observeAsState()
        if (isLoading == true) {
            Box(modifier = Modifier
                .fillMaxSize(),
                contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.padding(16.dp),
                    color = Color.Blue
                )
            }
        } else {
            // With emptyList as the initial value, Signers draws the header with no cards until
            // signerInformation emits a list.
            val messages by viewModel.signerInformation.observeAsState(initial = emptyList())
            Signers(messages)
        }
    }

    @Composable
    fun Signers(messages: List<MGovSignerInformation>) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Goes back through the host activity. If the fragment is detached, activity is
                // null and the tap does nothing.
                IconButton(
                    onClick = { activity?.onBackPressed() },
                    content = { MGovNavigationIcon() },
                    modifier = Modifier.padding(top = 10.dp)
                )
                Text(
                    text = stringResource(id = R.string.information_title),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight(600),
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                        fontFamily = myFontFamily
                    ),
                    modifier = Modifier.padding(16.dp)
                )
            }

            LazyColumn(
                modifier = Modifier.fillMaxWidth()
            ) {
                // No key is given, so items are identified by position. A card's remembered
                // expanded state stays with its index if the list content changes.
                itemsIndexed(messages) { index, message ->
                    MessageCard(message, index)
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }

    @Composable
    fun MessageCard(mGovSignerInformation: MGovSignerInformation, index: Int) {
        // Each card starts collapsed. The state lives only while the item stays composed, so a
        // card scrolled out of the LazyColumn and back is collapsed again.
        val expanded = remember { mutableStateOf(false) }
        // The card colour depends only on isValidSignerSign. The certificate and timestamp results
        // do not affect it.
        val color = if (mGovSignerInformation.isValidSignerSign) {
            Color(0xFF74B666)
        } else {
            Color(0xFFE54747)
        }
        val arrowIcon = if (expanded.value) {
            Icons.Filled.KeyboardArrowUp
        } else {
            Icons.Filled.KeyboardArrowDown
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The clickable modifier covers the whole card, so a tap anywhere on it flips
            // expanded. The arrow icon has no handler of its own.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(10.dp)
                    .clickable { expanded.value = !expanded.value },
                shape = RoundedCornerShape(10.dp),
                elevation = CardDefaults.cardElevation(10.dp),
                colors = CardDefaults.cardColors(color)
            ) {
                Column(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                ) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(
                                text = mGovSignerInformation.fullName.orEmpty(),
                                modifier = Modifier.fillMaxWidth(),
                                style = TextStyle(
                                    color = Color.White,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center,
                                    fontFamily = myFontFamily
                                )
                            )
                        }

                        Icon(
                            arrowIcon,
                            contentDescription = "Expand/Collapse",
                            tint = Color.White
                        )
                    }

                    // Expanding only adds a spacer inside the card. The actual detail rows are
                    // drawn in the Column below the card.
                    if (expanded.value) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
            }

            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (expanded.value) {
                    // Statuses not listed here, including any new CertStatus value, fall to the
                    // generic unknown-status text instead of failing.
                    val cardStatus = when (mGovSignerInformation.signerCertStatus) {
                        CertStatus.VALID -> stringResource(id = R.string.successful_result)
                        CertStatus.REVOKED -> stringResource(id = R.string.cert_revoked)
                        CertStatus.EXPIRED -> stringResource(id = R.string.cert_has_expired)
                        CertStatus.NOT_BEGIN -> stringResource(id = R.string.cert_not_begin)
                        CertStatus.UNKNOWN_VERIFICATION_CENTER -> stringResource(id = R.string.cert_unkown_verification_center)
                        else -> stringResource(id = R.string.cert_unknown_status)
                    }
                    // Only VALID counts as success here, so revoked, expired, not-yet-valid and
                    // unknown-centre certificates all get the failure background.
                    TextWithHintBackground(
                        stringResource(id = R.string.check_result_cert),
                        cardStatus,
                        isSuccessful = mGovSignerInformation.signerCertStatus == CertStatus.VALID
                    )
                    Divider(
                        modifier = Modifier.padding(vertical = 16.dp),
                        thickness = 1.dp,
                        color = Color.Black
                    )

                    // The same flag drives both the card colour and this row. For example, false
                    // gives a differently coloured card and the digital-signature-error text on
                    // the failure background.
                    val isValidSignerSign = if (mGovSignerInformation.isValidSignerSign)
                        stringResource(id = R.string.successful_result) else
                        stringResource(id = R.string.digital_signature_error)
                    TextWithHintBackground(
                        stringResource(id = R.string.check_result_sign),
                        isValidSignerSign,
                        isSuccessful = mGovSignerInformation.isValidSignerSign
                    )
                    Divider(
                        modifier = Modifier.padding(vertical = 16.dp),
                        thickness = 1.dp,
                        color = Color.Black
                    )

                    // This expression has no else branch, so it must cover every TSPStatus value.
                    // Adding a value to that type stops this from compiling until a case is added.
                    val tspStatus: String = when (mGovSignerInformation.signerTspStatus) {
                        TSPStatus.VALID ->
                            stringResource(id = R.string.successful_result)
                        TSPStatus.INVALID ->
                            stringResource(id = R.string.tsp_no_valid)
                        TSPStatus.NO_TSP ->
                            stringResource(id = R.string.missing_timestamp)
                    }
                    TextWithHintBackground(
                        stringResource(id = R.string.check_result_tsp),
                        tspStatus,
                        isSuccessful = mGovSignerInformation.signerTspStatus == TSPStatus.VALID
                    )
                    Divider(
                        modifier = Modifier.padding(vertical = 16.dp),
                        thickness = 1.dp,
                        color = Color.Black
                    )

                    // Like the timestamp mapping, this has no else branch. Each CertType value
                    // needs its own string here, or the expression stops compiling.
                    val certTypeData = when (mGovSignerInformation.certType) {
                        CertType.UL_DIGITAL_SIGNATURE -> stringResource(id = R.string.legal_entity)
                        CertType.FL_DIGITAL_SIGNATURE -> stringResource(id = R.string.individual_entity)
                    }
                    TextWithHint(
                        stringResource(id = R.string.cert_sample),
                        certTypeData
                    )
                    Divider(
                        modifier = Modifier.padding(vertical = 16.dp),
                        thickness = 1.dp,
                        color = Color.Black
                    )

                    // A null or empty date omits the row, but the divider above is still drawn. In
                    // that case the section ends with a divider followed by the spacer.
                    mGovSignerInformation.signingDate?.let {
                        if (it.isNotEmpty())
                            TextWithHint(
                                stringResource(id = R.string.signing_date),
                                it
                            )
                    }

                    Spacer(modifier = Modifier.height(8.dp))
                }
            }
        }
    }

    @Composable
    fun TextWithHint(hintText: String, dataText: String) {
        // The Spacer is emitted outside the inner Column, so the caller's layout places it as a
        // separate child above the hint/value pair.
        Spacer(modifier = Modifier.height(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = hintText,
                color = Color(0xFF949494),
                modifier = Modifier.padding(bottom = 4.dp),
                style = TextStyle(
                    color = Color(0xFF949494),
                    fontSize = 13.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = myFontFamily
                )
            )
            Text(
                text = dataText,
                modifier = Modifier
                    .fillMaxWidth(),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = myFontFamily
                )
            )
        }
    }

    @Composable
    fun TextWithHintBackground(hintText: String, dataText: String, isSuccessful: Boolean) {
        Spacer(modifier = Modifier.height(8.dp))
        // Chooses one tint for passed checks and another for failed ones. The tint applies only to
        // the value text, not to the hint above it.
        val background = if (isSuccessful) {
            Color(0xFFE2EFDA)
        } else {
            Color(0xFFFFDDDD)
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = hintText,
                color = Color(0xFF949494),
                modifier = Modifier.padding(bottom = 4.dp),
                style = TextStyle(
                    color = Color(0xFF949494),
                    fontSize = 13.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = myFontFamily
                )
            )
            // The background comes after fillMaxWidth, so the tint spans the full row width rather
            // than just the text's own width.
            Text(
                text = dataText,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(background),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = myFontFamily
                )
            )
        }
    }


    /**
     * Renders one collapsed card inside MaterialTheme with sample data where every check passes.
     * Only the header and arrow appear unless the preview is made interactive.
     */
    @Preview
    @Composable
    fun PreviewMessageCard() {
        val messages = MGovSignerInformation(
            fullName = "Serikova Aliya Maratovna",
            signerCertStatus = CertStatus.VALID,
            isValidSignerSign = true,
            signerTspStatus = TSPStatus.VALID,
            signingDate = "26.06.2023",
            certType = CertType.FL_DIGITAL_SIGNATURE
        )
        MaterialTheme {
            Surface {
                MessageCard(messages, 0)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            data: Bundle? = null,
        ): DocumentSignerInformation {
            // The Bundle is stored as arguments before the fragment is returned. onCreateView
            // later reads "data" from it, so callers must put that string in.
            return DocumentSignerInformation().apply {
                arguments = data
            }
        }
    }
}
