/*
 * Signs and checks data with keys read from a PKCS#12 file on disk. It produces three kinds of
 * output: CMS signatures that carry a timestamp from a TSA, raw signatures packed into JSON
 * together with the certificate, and enveloped XML signatures. Each public signing method first
 * loads the key and certificate through getPrivateKeyAndCertificateKalkan, rejects a missing key
 * or certificate, then passes both to a private builder. For CMS, getSignedCms adds a
 * SigningCertificateV2 signed attribute, then addTimeStampToSignature posts a timestamp request to
 * TSP_URL and stores the returned token as an unsigned attribute. verifyCms reads such a CMS back
 * and reports, for each signer, the certificate status, the signature validity and the timestamp
 * status.
 */
package kz.fenvomex.mgov.core.security

import kz.fenvomex.mgov.core.AppSettings
import android.graphics.Bitmap
import android.util.Base64

import androidx.core.util.Pair

import com.google.gson.JsonObject

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.StringWriter
import java.math.BigInteger
import java.net.HttpURLConnection
import java.net.URL
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.Security
import java.security.Signature
import java.security.cert.CertStore
import java.security.cert.CollectionCertStoreParameters
import java.security.cert.X509CertSelector
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Enumeration
import java.util.Hashtable

import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult

import kz.gov.quaberex.kalkan.asn1.ASN1InputStream
import kz.gov.quaberex.kalkan.asn1.ASN1Set
import kz.gov.quaberex.kalkan.asn1.DEREncodable
import kz.gov.quaberex.kalkan.asn1.DERObjectIdentifier
import kz.gov.quaberex.kalkan.asn1.DERSet
import kz.gov.quaberex.kalkan.asn1.cms.Attribute
import kz.gov.quaberex.kalkan.asn1.cms.AttributeTable
import kz.gov.quaberex.kalkan.asn1.cms.CMSAttributes
import kz.gov.quaberex.kalkan.asn1.cms.Time
import kz.gov.quaberex.kalkan.asn1.ess.ESSCertIDv2
import kz.gov.quaberex.kalkan.asn1.ess.SigningCertificateV2
import kz.gov.quaberex.kalkan.asn1.knca.KNCAObjectIdentifiers
import kz.gov.quaberex.kalkan.asn1.pkcs.PKCSObjectIdentifiers
import kz.gov.quaberex.kalkan.jce.provider.KalkanProvider
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSException
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSProcessableByteArray
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSSignedData
import kz.gov.quaberex.kalkan.jce.provider.cms.CMSSignedDataGenerator
import kz.gov.quaberex.kalkan.jce.provider.cms.SignerInformation
import kz.gov.quaberex.kalkan.jce.provider.cms.SignerInformationStore
import kz.gov.quaberex.kalkan.tsp.TSPAlgorithms
import kz.gov.quaberex.kalkan.tsp.TSPException
import kz.gov.quaberex.kalkan.tsp.TimeStampRequest
import kz.gov.quaberex.kalkan.tsp.TimeStampRequestGenerator
import kz.gov.quaberex.kalkan.tsp.TimeStampResponse
import kz.gov.quaberex.kalkan.tsp.TimeStampToken
import kz.gov.quaberex.kalkan.xmldsig.KncaXS
import kz.obsaren.jce.provider.IolaProvider
import kz.fenvomex.mgov.core.exceptions.SignCertificateException
import kz.fenvomex.mgov.core.extensions.logger
import kz.fenvomex.mgov.features.otbasy_service.CertStatus
import kz.fenvomex.mgov.features.otbasy_service.CertType
import kz.fenvomex.mgov.features.otbasy_service.MGovSignerInformation
import kz.fenvomex.mgov.features.otbasy_service.TSPStatus

import org.apache.xml.security.signature.XMLSignature
import org.apache.xml.security.transforms.Transforms
import org.w3c.dom.Document

/**
 * Keeps no key material between calls, so every signing call reloads the key store from the path
 * it is given.
 */
class GlobalUtils {

    /**
     * Base address for timestamp requests; addTimeStampToSignature reads it each time it builds
     * the request URL, so changing it affects later calls only.
     */
    var TSP_URL = AppSettings.url("http://tsp.quaberex.gov.kz:80")

    init {
        // Runs once per instance, before any signing method can be called.
        KncaXS.loadXMLSecurity()
    }

    /**
     * Expects cms to be Base64 content and returns the timestamped CMS as Base64 without line
     * breaks. withData selects an attached signature, with the content embedded, or a detached
     * one. When the key store can't be opened or read, the loader returns null and this becomes a
     * SignCertificateException.
     */
    @Throws(Throwable::class)
    fun signCms(
        cms: String,
        certificateFilePath: String,
        certificatePassword: String,
        withData: Boolean
    ): String {
        val pair = getPrivateKeyAndCertificateKalkan(certificateFilePath, certificatePassword)
            ?: throw SignCertificateException()

        val privateKey = pair.first
        val certificate = pair.second
        if (privateKey == null){
            throw Throwable("private key is null")
        } else if (certificate == null){
            throw Throwable("certificate is null")
        } else {
            return Base64.encodeToString(
                getSignedCms(
                    cms,
                    privateKey,
                    certificate,
                    withData
                ).encoded, Base64.NO_WRAP
            )
        }
    }

    @Throws(Exception::class)
    private fun getSignedCms(
        cmsToSign: String,
        privateKey: PrivateKey,
        certificate: X509Certificate,
        withData: Boolean
    ): CMSSignedData {
        // Input that is not valid Base64 makes Base64.decode throw IllegalArgumentException before
        // any signing starts.
        val content = Base64.decode(cmsToSign, Base64.NO_WRAP)
        val kalkanProvider = KalkanProvider()
        // Security.addProvider changes nothing when a provider of that name is already installed,
        // so repeated calls leave a single registration; the local instance is still passed
        // explicitly below.
        Security.addProvider(kalkanProvider)
        val certList = ArrayList<Any>()
        certList.add(certificate)
        // The store holds only the signer certificate, so the resulting CMS carries exactly that
        // certificate, which verifiers match against the signer id.
        val certStore = CertStore.getInstance(
            "Collection",
            CollectionCertStoreParameters(certList),
            kalkanProvider
        )

        val algOID: String = certificate.sigAlgOID
        var algorithmName = ""
        // The digest follows the certificate's signature algorithm: a GOST certificate gets the
        // GOST 34.311-95 digest and SHA256withRSA gets SHA-256. Every other OID is rejected here,
        // including SHA1withRSA, which getSignedXml does accept.
        when (algOID) {
            KNCAObjectIdentifiers.gost34311_95_with_gost34310_2004.id -> algorithmName =
                CMSSignedDataGenerator.DIGEST_GOST34311_95
            PKCSObjectIdentifiers.sha256WithRSAEncryption.id -> algorithmName =
                CMSSignedDataGenerator.DIGEST_SHA256
            else -> throw IllegalArgumentException("Unknown algorithm")
        }
        val hashMap = Hashtable<DERObjectIdentifier, Attribute>()
        // The certificate hash is SHA-256 over its DER encoding; verifyCMS later takes the hash
        // algorithm from this ESSCertIDv2 and recomputes the digest to compare.
        val cert =
            ESSCertIDv2(null, MessageDigest.getInstance("SHA-256", kalkanProvider)!!.digest(certificate.encoded))
        // This signed attribute binds the signature to this exact certificate, so swapping in
        // another certificate with the same key would be detected by verifyCMS.
        val signingCertificateV2 = SigningCertificateV2(arrayOf(cert))
        val attribute = Attribute(
            PKCSObjectIdentifiers.id_aa_signingCertificateV2,
            DERSet(signingCertificateV2) as ASN1Set? )
        val msg = CMSProcessableByteArray(content)

        hashMap[attribute.attrType] = attribute

        val attrTable = AttributeTable(hashMap)

        val signedDataGenerator = CMSSignedDataGenerator()
        // The table becomes the signed attributes and no unsigned ones are set;
        // addTimeStampToSignature adds those afterwards.
        signedDataGenerator.addSigner(privateKey, certificate, algorithmName, attrTable, null)
        signedDataGenerator.addCertificatesAndCRLs(certStore)

        // Signing uses the provider by name, which works only because it was registered above.
        val signed = signedDataGenerator.generate(msg, withData, kalkanProvider.name)
        // The timestamp covers the finished signature value, so it can only be requested after
        // generate.
        return addTimeStampToSignature(signed, kalkanProvider)
    }

    // Requests a timestamp for the signature from the TSA and attaches it as an unsigned attribute
    @Throws(Exception::class)
    private fun addTimeStampToSignature(
        signedData: CMSSignedData,
        kalkanProvider: KalkanProvider
    ): CMSSignedData {

        // Only the first signer is timestamped; getSignedCms adds a single signer. The same
        // collection is reused to build the replacement store.
        val signers = signedData.signerInfos.signers as MutableCollection<Any>
        val signer = signers.iterator().next() as SignerInformation
        // The message imprint is SHA-256 over the raw signature value, not over the content;
        // isValidTimeStamp recomputes it the same way.
        val messageDigest = MessageDigest.getInstance(
            TSPAlgorithms.SHA256,
            kalkanProvider
        )
        val signature = signer.signature
        messageDigest.update(signature)
        logger("md", messageDigest.toString())
        val digest = messageDigest.digest()
        val digestString: String = Base64.encodeToString(digest, Base64.NO_WRAP)
        logger("hash", digestString)

        val timeStampRequestGenerator = TimeStampRequestGenerator()
        // Asks the TSA to include its certificate in the token; the tst_certs lookup below relies
        // on this, and throws TSPException when the certificate is absent.
        timeStampRequestGenerator.setCertReq(true)
        timeStampRequestGenerator.setReqPolicy(KNCAObjectIdentifiers.tsa_rsa_policy.id)

        // The current time in milliseconds serves as the nonce, which validate checks against the
        // response.
        val timeStampRequest: TimeStampRequest = timeStampRequestGenerator.generate(
            TSPAlgorithms.SHA256,
            digest,
            BigInteger.valueOf(System.currentTimeMillis())
        )

        logger("timeStampRequest.encoded", timeStampRequest.encoded.toString())

        val timeStampRequestBytes = timeStampRequest.encoded
        val data: String = Base64.encodeToString(timeStampRequestBytes, Base64.NO_WRAP)
        val tm_base54: String = Base64.encodeToString(timeStampRequestBytes, Base64.NO_WRAP)

        logger("tm_base54", tm_base54)

        var conn: HttpURLConnection? = null
        var `is`: InputStream? = null

        if ("POST" == "GET") {
            val url = "$TSP_URL/$data"
            conn = URL(url).openConnection() as HttpURLConnection
        } else {
            // The DER request is sent as the POST body with the timestamp-query content type, and
            // the response body is parsed as the timestamp response.
            val url = URL("$TSP_URL")
            conn = url.openConnection() as HttpURLConnection
            conn.setRequestMethod("POST")
            conn.setDoOutput(true)
            conn.setRequestProperty("Content-Type", "application/timestamp-query")
            val out = conn.getOutputStream()
            out.write(timeStampRequestBytes)
            out.close()
        }
        // The stream and the connection are closed whether parsing succeeds or not; an HTTP error
        // status makes inputStream throw an IOException, which propagates out of signCms.
        val timeStampResp = try {
            `is` = conn!!.inputStream
            TimeStampResponse(`is`)
        } finally {
            `is`?.close()
            conn?.disconnect()
        }
        val timeStampToken = timeStampResp.timeStampToken
        // Throws TSPException when the response does not answer this request, for example on a
        // failure status, a different imprint or a different nonce.
        timeStampResp.validate(timeStampRequest)

        val timeStampTokenInfo = timeStampResp.timeStampToken.timeStampInfo

        val genTime = timeStampTokenInfo.genTime
        val date = genTime.toString()

         logger("TimeStampTokenInfo", date)

        // The token's signer id becomes a selector for finding the TSA certificate among the
        // certificates the token carries.
        val constraints = timeStampResp.timeStampToken.sid as X509CertSelector
        println("constraints: $constraints")

        val timeStampData = timeStampResp.timeStampToken.toCMSSignedData()

        val tst_certs =
            timeStampData.getCertificatesAndCRLs("Collection", kalkanProvider.name).getCertificates(
                constraints
            ).iterator()

        if (tst_certs.hasNext()) {
            print("Validating...")
            val tst_cert = tst_certs.next() as X509Certificate
            // Throws if the token signature does not check out against the TSA certificate, so a
            // bad token aborts the whole signing call.
            timeStampResp.timeStampToken.validate(tst_cert, kalkanProvider.name)

            println(" ok!")

            val tstBytes = timeStampResp.timeStampToken.encoded

            // The encoded token is read back as an ASN.1 object so it can be wrapped in a DERSet
            // as the attribute value.
            val aIn = ASN1InputStream(tstBytes)

            val unsAttr = Attribute(
                PKCSObjectIdentifiers.id_aa_signatureTimeStampToken,
                (DERSet(aIn.readObject() as DEREncodable)) as ASN1Set?
            )

            val attrTable = java.util.Hashtable<DERObjectIdentifier, Attribute>()
            attrTable[unsAttr.attrType] = unsAttr
            // Produces a new SignerInformation. Unsigned attributes lie outside what was signed,
            // so adding the token leaves the signature value valid.
            val signerInfo: SignerInformation =
                SignerInformation.replaceUnsignedAttributes(signer, AttributeTable(attrTable))
            // The old signer is swapped for the new one and the CMS is rebuilt around the new
            // store, keeping its content and certificates.
            signers.clear()
            signers.add(signerInfo)
            return CMSSignedData.replaceSigners(signedData, SignerInformationStore(signers))

        } else {
            // Reached when the token carries no certificate matching its signer id.
            throw TSPException("Validating certificate not found")
        }
    }

    /**
     * Returns JSON holding the certificate and the signature, each as Base64 without line breaks.
     * Unlike signCms, the text is signed as given and is not Base64-decoded first.
     */
    @Throws(Throwable::class)
    fun signByteArray(dataForSign: String, certificateFilePath: String, certificatePassword: String): String {
        val pair = getPrivateKeyAndCertificateKalkan(certificateFilePath, certificatePassword)
            ?: throw SignCertificateException()

        val privateKey = pair.first
        val certificate = pair.second

        if (privateKey == null){
            throw Throwable("private key is null")
        } else if (certificate == null){
            throw Throwable("certificate is null")
        } else {
            return getByteArraySign(dataForSign, certificate, privateKey)
        }
    }

    @Throws(Exception::class)
    private fun getByteArraySign(dataForSign: String, certificate: X509Certificate, privateKey: PrivateKey): String {
        // Kotlin's toByteArray encodes the text as UTF-8, so a verifier must check the signature
        // over the same UTF-8 bytes.
        val bytes: ByteArray = dataForSign.toByteArray()

        // The algorithm is the certificate's own signature algorithm name, and the provider is
        // looked up by the name KALKAN, so a provider must already be registered under that name.
        val signature: Signature = Signature.getInstance(certificate.sigAlgName, "KALKAN")

        signature.initSign(privateKey)

        signature.update(bytes)

        val certBase64 = Base64.encodeToString(certificate.encoded, Base64.NO_WRAP)
        val signBase64 = Base64.encodeToString(signature.sign(), Base64.NO_WRAP)

        val json  = JsonObject()
        json.addProperty("certificate", certBase64)
        json.addProperty("signature", signBase64)

        return json.toString()
    }

    /**
     * True when the Base64 data parses as a CMS signed-data structure.
     */
    fun checkIsCms(data: String): Boolean =
        runCatching { CMSSignedData(Base64.decode(data, Base64.DEFAULT)) }.isSuccess

    /**
     * Checks every signer of a Base64 CMS: the signature against the signer's certificate carried
     * in the CMS, the certificate's validity at the signing time (the timestamp's, else the signed
     * signing-time, else now) and the signature timestamp token.
     */
    fun verifyCms(cmsData: String): List<MGovSignerInformation> {
        val kalkanProvider = KalkanProvider()
        Security.addProvider(kalkanProvider)
        val signedData = CMSSignedData(Base64.decode(cmsData, Base64.DEFAULT))
        val certificates = signedData.getCertificatesAndCRLs("Collection", kalkanProvider.name)
        // Signers map one-to-one to results in the store's order; a CMS with no signers yields an
        // empty list rather than an error.
        return signedData.signerInfos.signers.map { any ->
            val signer = any as SignerInformation
            // A signer whose certificate is not carried in the CMS gets null, which leads to
            // INVALID status and a false signature check.
            val certificate = certificates.getCertificates(signer.sid as X509CertSelector)
                .firstOrNull() as X509Certificate?
            val token = signer.unsignedAttributes
                ?.get(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken)
                ?.let { TimeStampToken(CMSSignedData(it.attrValues.getObjectAt(0).derObject.encoded)) }
            // The token's generation time takes precedence; only when there is no token is the
            // signed signingTime attribute used, and with neither the value stays null.
            val signingTime = token?.timeStampInfo?.genTime
                ?: signer.signedAttributes?.get(CMSAttributes.signingTime)
                    ?.let { Time.getInstance(it.attrValues.getObjectAt(0)).date }
            // The subject DN is split on commas into parts such as CN=...; with no certificate,
            // the split of an empty string gives [""], so fullName is null.
            val subject = certificate?.subjectX500Principal?.name.orEmpty().split(",")
            MGovSignerInformation(
                fullName = subject.firstOrNull { it.startsWith("CN=") }?.removePrefix("CN="),
                signerCertStatus = when {
                    certificate == null -> CertStatus.INVALID
                    else -> try {
                        // Validity is checked at the signing time rather than now, so a
                        // certificate that has since expired still reports VALID for a signature
                        // timestamped while it was in force.
                        certificate.checkValidity(signingTime ?: java.util.Date())
                        CertStatus.VALID
                    } catch (e: java.security.cert.CertificateExpiredException) {
                        CertStatus.EXPIRED
                    } catch (e: java.security.cert.CertificateNotYetValidException) {
                        CertStatus.NOT_BEGIN
                    }
                },
                isValidSignerSign = certificate != null &&
                    runCatching { signer.verify(certificate, kalkanProvider.name) }.getOrDefault(false),
                signerTspStatus = when {
                    token == null -> TSPStatus.NO_TSP
                    // Reached only when a token exists; an invalid token gives INVALID, while a
                    // missing one gave NO_TSP above.
                    isValidTimeStamp(token, signer, kalkanProvider) -> TSPStatus.VALID
                    else -> TSPStatus.INVALID
                },
                signingDate = signingTime?.let {
                    // Formatted in the device's default time zone and locale, so the same instant
                    // can print differently on different devices.
                    java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss", java.util.Locale.getDefault()).format(it)
                },
                certType = if (subject.any { it.startsWith("O=") || it.startsWith("OU=BIN") }) {
                    CertType.UL_DIGITAL_SIGNATURE
                } else {
                    CertType.FL_DIGITAL_SIGNATURE
                }
            )
        }
    }

    /**
     * The token must be signed by a certificate it carries, and its imprint must be the digest of
     * the signer's signature value (as addTimeStampToSignature requests it).
     */
    private fun isValidTimeStamp(
        token: TimeStampToken,
        signer: SignerInformation,
        kalkanProvider: KalkanProvider
    ): Boolean = runCatching {
        // first() throws when the token carries no matching certificate; runCatching turns that,
        // or any validate failure, into false.
        val tsaCertificate = token.toCMSSignedData()
            .getCertificatesAndCRLs("Collection", kalkanProvider.name)
            .getCertificates(token.sid as X509CertSelector)
            .first() as X509Certificate
        token.validate(tsaCertificate, kalkanProvider.name)
        // The imprint algorithm comes from the token itself, so any algorithm the provider knows
        // is accepted; tokens from addTimeStampToSignature use SHA-256.
        val digest = MessageDigest.getInstance(token.timeStampInfo.messageImprintAlgOID, kalkanProvider)
            .digest(signer.signature)
        java.util.Arrays.equals(digest, token.timeStampInfo.messageImprintDigest)
    }.getOrDefault(false)

    @Throws(java.lang.Exception::class)
    private fun verifyCMS(data: ByteArray) {
        val signedData = CMSSignedData(data)
        val kalkanProvider = KalkanProvider()
        Security.addProvider(kalkanProvider)
        val signecInfo = signedData.signerInfos
        val certificateStore = signedData.getCertificatesAndCRLs("Collection", kalkanProvider.name)
        val iterator: Iterator<Any?> = signecInfo.signers.iterator()
        if (iterator.hasNext()) {
            do {
                val signer = iterator.next() as SignerInformation
                val certIterator: Iterator<Any?> =
                    certificateStore.getCertificates(signer.sid as X509CertSelector).iterator()
                if (certIterator.hasNext()) {
                    val certificate = certIterator.next() as X509Certificate
                    if (!signer.verify(certificate, kalkanProvider.name)) {
                        throw CMSException("Signature verification failure!")
                    }

                    val signingCertificateV2Attr =
                        signer.signedAttributes.get(PKCSObjectIdentifiers.id_aa_signingCertificateV2)
                    if (signingCertificateV2Attr != null) {
                        val signingCertificateV2 = SigningCertificateV2.getInstance(
                            signingCertificateV2Attr.attrValues.getObjectAt(
                                0
                            )
                        )
                        // Only the first ESSCertIDv2 is compared; it is the entry that identifies
                        // the signing certificate.
                        val essCertIDv2 = signingCertificateV2.certs[0] as ESSCertIDv2
                        val messageDigest =
                            MessageDigest.getInstance(essCertIDv2.hashAlgorithm.objectId.id, kalkanProvider)
                        val certDigest = messageDigest.digest(certificate.encoded)
                        val certCertHash = essCertIDv2.certHash
                        if (!java.util.Arrays.equals(certDigest, certCertHash)) {
                            throw CMSException("Signing certificate not equal!")
                        }
                    }
                    // Jumps to the loop condition; the throw below is reached only when no
                    // certificate matched the signer id.
                    continue
                }
                throw CMSException("Signing certificate not found!")
            } while (iterator.hasNext())
        } else {
            throw CMSException("Signers not found!")
        }
    }

    /**
     * Returns the whole document as a string, with the signature added inside its root element.
     */
    @Throws(Throwable::class)
    fun signXML(xml: String, certificateFilePath: String, certificatePassword: String): String {
        val pair = getPrivateKeyAndCertificateKalkan(certificateFilePath, certificatePassword)
            ?: throw SignCertificateException()

        val privateKey = pair.first
        val certificate = pair.second
        if (privateKey == null){
            throw Throwable("private key is null")
        } else if (certificate == null){
            throw Throwable("certificate is null")
        } else {
            return getSignedXml(xml, privateKey, certificate)
        }
    }

    /**
     * Loads the key store through KeyStoreLoader and KeyStoreExtracter with IolaProvider
     * registered, rather than the Kalkan path the signing methods use; any Exception gives null.
     */
    fun getPrivateKeyAndCertificate(
        certificateFilePath: String,
        certificatePassword: String
    ): Pair<PrivateKey, X509Certificate>? {
        return try {
            Security.addProvider(IolaProvider())

            val p12file = File(certificateFilePath)
            val password = certificatePassword.toCharArray()

            val loader = KeyStoreLoader()
            val extracter = KeyStoreExtracter()
            val store = loader.loadKeyStore(p12file, password)
            val alias = extracter.extractAlias(store)
            val privateKey = extracter.extractPrivateKey(store, alias, password)
            val x509Certificate = extracter.extractCertificate(store, alias)
            Pair(privateKey, x509Certificate)
        } catch (e: Exception){
            null
        }
    }

    private fun getPrivateKeyAndCertificateKalkan(
        certificateFilePath: String,
        certificatePassword: String
    ): Pair<PrivateKey, X509Certificate>? {
        // Any Exception, such as a missing file, a wrong password or a non-PKCS#12 file, yields
        // null, which callers turn into SignCertificateException. An empty store leaves alias
        // null, so the lookups below fail inside the try and also end in null.
        return try {
            val provider = KalkanProvider()
            Security.addProvider(provider)

            val p12file = File(certificateFilePath)
            val password = certificatePassword.toCharArray()

            val keyStore = KeyStore.getInstance("PKCS12", provider.name)
            // use closes the file stream even when load throws.
            FileInputStream(p12file).use { stream -> keyStore.load(stream, password) }

            // The last alias in the store is used
            val aliases: Enumeration<String> = keyStore.aliases()
            var alias: String? = null
            while (aliases.hasMoreElements()){
                alias = aliases.nextElement()
            }

            val privateKey = keyStore.getKey(alias, password) as PrivateKey

            val x509Certificate = keyStore.getCertificate(alias) as X509Certificate

            Pair(privateKey, x509Certificate)
        } catch (e: Exception){
            null
        }
    }

    @Throws(Exception::class)
    private fun getSignedXml(xml: String, privateKey: PrivateKey, certificate: X509Certificate): String {
        val dbf = DocumentBuilderFactory.newInstance()

        dbf.isNamespaceAware = true
        val docToSign: Document = loadXMLFromString(xml)

        val algOID: String = certificate.sigAlgOID
        val signMethod: String
        val digestMethod: String
        // SHA1withRSA and SHA256withRSA get their own URIs; every other OID falls through to the
        // GOST URIs without any further check.
        if (algOID == PKCSObjectIdentifiers.sha1WithRSAEncryption.id) {
            signMethod = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha1"
            digestMethod = "http://www.w3.org/2001/04/xmldsig-more#sha1"
        } else if (algOID == PKCSObjectIdentifiers.sha256WithRSAEncryption.id) {
            signMethod = "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256"
            digestMethod = "http://www.w3.org/2001/04/xmlenc#sha256"
        } else {
            signMethod = "http://www.w3.org/2001/04/xmldsig-more#gost34310-gost34311"
            digestMethod = "http://www.w3.org/2001/04/xmldsig-more#gost34311"
        }
        val signature = XMLSignature(docToSign, "", signMethod)
        val xmlSigned: String?
        if (docToSign.documentElement != null) {
            // The signature is enveloped: it is appended as the last child of the document's root
            // element.
            docToSign.documentElement.appendChild(signature.element)
            // The enveloped-signature transform drops the Signature element before digesting, so
            // appending it to the root does not change the digest; the inclusive canonicalization
            // keeps comments.
            val transforms = Transforms(docToSign)
            transforms.addTransform("http://www.w3.org/2000/09/xmldsig#enveloped-signature")
            transforms.addTransform("http://www.w3.org/TR/2001/REC-xml-c14n-20010315#WithComments")
            // An empty URI references the whole document.
            signature.addDocument("", transforms, digestMethod)
            // Embeds the certificate in KeyInfo so a verifier can check the signature without
            // looking the certificate up elsewhere.
            signature.addKeyInfo(certificate)
            signature.sign(privateKey)
            val sw = StringWriter()
            val tf = TransformerFactory.newInstance()
            val trans = tf.newTransformer()
            // An identity transformer serializes the DOM with its default output settings.
            trans.transform(DOMSource(docToSign), StreamResult(sw))
            sw.close()
            xmlSigned = sw.toString()
        } else {
            xmlSigned = null
        }
        // Empty output throws a plain Throwable, which signXML passes on to its caller.
        if (xmlSigned == null || xmlSigned.isEmpty()) {
            throw Throwable("Signed xml is null")
        }
        return xmlSigned
    }

    /**
     * PNG is lossless, so the quality value of 100 is ignored; the DEFAULT flag inserts line
     * breaks, unlike the NO_WRAP output of the signing methods.
     */
    fun bitmapToBase64(bitmap: Bitmap): String {
        val byteArrayBitmapStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream)
        return Base64.encodeToString(byteArrayBitmapStream.toByteArray(), Base64.DEFAULT)
    }

    @Throws(Exception::class)
    fun loadXMLFromString(xml: String): Document {
        // Requests the Xerces implementation by class name; newInstance throws a
        // FactoryConfigurationError if that class is not available.
        val factory = DocumentBuilderFactory.newInstance(
            "org.apache.xerces.jaxp.DocumentBuilderFactoryImpl",
            null
        )

        // Namespace awareness is needed so the namespaced signature elements added later are
        // handled correctly.
        factory.isNamespaceAware = true
        // External entities and DTDs are not resolved
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
        factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
        val builder = factory.newDocumentBuilder()
        // The parser reads the UTF-8 bytes produced by toByteArray.
        val doc = builder.parse(ByteArrayInputStream(xml.toByteArray()))
        return doc
    }

}
