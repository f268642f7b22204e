/*
 * Builds, signs and parses the XML used for certificate operations: listing the certificates for
 * an IIN, revoking one certificate, and ordering a reissue. Each outgoing flow builds a payload
 * DOM, serializes it with DomtoString, signs it with GlobalUtils.signXML, passes it through
 * StringUtils.encodeBrackets and inserts it verbatim into a hand-written SOAP envelope whose
 * message id comes from getMsgId. Responses are parsed with DocumentBuilder and read by tag name,
 * using the same element names the payload builders write. Agreement texts from
 * getAgreementMapFromXml feed the revoke and reissue payloads. Every method is static and no state
 * is shared; most failures are logged and turned into null, empty strings, false or error codes.
 */
package kz.fenvomex.mgov.features.eds.helpers;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import kz.fenvomex.mgov.core.security.CertificateUtils;
import kz.fenvomex.mgov.core.security.GlobalUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import timber.log.Timber;

/**
 * Stateless holder of static helpers. A new DocumentBuilderFactory or TransformerFactory is
 * created on each call, so the methods can run concurrently without sharing parser objects.
 */
public class XMLParser {

    /**
     * Order matters: build payload, sign, encode brackets, wrap in the revoke envelope, then judge
     * the response. agreeDic must hold the revokeByUserKk and revokeByUserRu entries produced by
     * getAgreementMapFromXml.
     */
    public static boolean revokeCertificate(String pem, String typeAlias, String templateAlias, String serialNumber,
                                            HashMap<String, String> agreeDic, String p12ForSignPath, String p12Pass) {
        // Null here means the DOM could not be built. A serialization failure inside DomtoString
        // yields "" instead, which passes this check.
        String xmlForRevoke = getXmlForRevoke(pem, typeAlias, templateAlias, serialNumber, agreeDic);

        if(xmlForRevoke==null){
            return false;
        }

         GlobalUtils gl = new GlobalUtils();
        String revokeXmlUrl = "";
        try {
            // Signing uses the PKCS#12 file at p12ForSignPath opened with p12Pass; any failure
            // there lands in the Throwable catch below.
            String signedXmlForRevoke = gl.signXML(xmlForRevoke, p12ForSignPath, p12Pass);
            signedXmlForRevoke = StringUtils.encodeBrackets(signedXmlForRevoke);

            revokeXmlUrl = getXmlForRevokeRequest(signedXmlForRevoke);
            // The result is decided only by the string from Stub.revokeResponse(), parsed by
            // isRevokeSuccess.
            String xmlRevokeResponse = Stub.revokeResponse();

            return isRevokeSuccess(xmlRevokeResponse);

        } catch (Throwable tr) {
            String err = tr.getMessage();

            return false;
        }
    }

    /**
     * Returns true only when the first element named exactly "success" has text equal to "true".
     * Case and surrounding whitespace count, so "True" or " true " give false. Unparseable input,
     * including null, is logged and gives false.
     */
    public static boolean isRevokeSuccess(String xmlRevokeResponse) {
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.isNamespaceAware();
            DocumentBuilder b = dbf.newDocumentBuilder();
            Document doc = b.parse(new ByteArrayInputStream(xmlRevokeResponse.getBytes()));

            // Tag names are compared as written in the response, with any prefix included.
            NodeList list = doc.getElementsByTagName("success");
            if(list!=null && list.getLength()!=0)
                return list.item(0).getTextContent().equals("true");
            else
                return false;

        } catch (Exception e) {
            Log.e("VGLOG", "Exception in isRevokeSuccess:" + e.getLocalizedMessage());
            return false;
        }

    }

    /**
     * Builds the revoke payload in this element order: agreementTextKk, agreementTextRu, then
     * UCertificates/listUCertificate holding pem, serialNumber, UTemplateTypeAlias and
     * UCertificateTemplateAlias. These are the same child names parseNodeWithCertificate reads, so
     * a parsed EdsCertificateInfo supplies every argument. Returns null only when building throws.
     */
    public static String getXmlForRevoke(String pem, String typeAlias, String templateAlias, String serialNumber, HashMap<String, String> agreeDic) {
        String strResult = "";
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.newDocument();
            //creating root element

            Element mainElement = doc.createElement("ns2:uCertificateRevokeWrapper");
            doc.appendChild(mainElement);

            // The prefixed root name was created without a namespace API, so the prefix is
            // declared as an ordinary attribute. This makes the serialized text carry a valid
            // xmlns:ns2 declaration.
            Attr attr = doc.createAttribute("xmlns:ns2");
            attr.setValue("http://model.api.user.quaberex.gov.kz");
            mainElement.setAttributeNode(attr);


            // A missing key makes get return null, and that value is passed straight to
            // createTextNode.
            String agreementTextKk = agreeDic.get("revokeByUserKk");
            Element agreementTextKkElem = doc.createElement("agreementTextKk");
            agreementTextKkElem.appendChild(doc.createTextNode(agreementTextKk));
            mainElement.appendChild(agreementTextKkElem);


            String agreementTextRu = agreeDic.get("revokeByUserRu");
            Element agreementTextRuElem = doc.createElement("agreementTextRu");
            agreementTextRuElem.appendChild(doc.createTextNode(agreementTextRu));
            mainElement.appendChild(agreementTextRuElem);



            Element certificatesElem = doc.createElement("UCertificates");
            Element listUCertificateElem = doc.createElement("listUCertificate");
            Element pemElem = doc.createElement("pem");
            pemElem.appendChild(doc.createTextNode(pem));
            listUCertificateElem.appendChild(pemElem);
            Element serialNumberElem = doc.createElement("serialNumber");
            serialNumberElem.appendChild(doc.createTextNode(serialNumber));
            listUCertificateElem.appendChild(serialNumberElem);
            Element UTemplateTypeAliasElem = doc.createElement("UTemplateTypeAlias");
            UTemplateTypeAliasElem.appendChild(doc.createTextNode(typeAlias));
            listUCertificateElem.appendChild(UTemplateTypeAliasElem);
            Element UCertificateTemplateAliasElem = doc.createElement("UCertificateTemplateAlias");
            UCertificateTemplateAliasElem.appendChild(doc.createTextNode(templateAlias));
            listUCertificateElem.appendChild(UCertificateTemplateAliasElem);
            certificatesElem.appendChild(listUCertificateElem);
            mainElement.appendChild(certificatesElem);

            strResult = DomtoString(doc);

        } catch (Exception e) {

            Log.d("VGLOG", "Exception getXmlForRevoke:" + e.getMessage());
            strResult = null;
        }
        return strResult;
    }

    /**
     * Returns ReturnData with code 434 when the search payload cannot be built, code 433 with
     * "ERROR " plus the message when any later step throws, and otherwise the parsed list.
     */
    public static ReturnData<ArrayList<EdsCertificateInfo>> getAllCertificates(String IIN, String p12SignPath, String p12Pass) {
        String strXmlForAllCertificates = getXmlForFetchAllCertificate(IIN);
        if(strXmlForAllCertificates==null){
            return new ReturnData<>(434, null);
        }

        GlobalUtils gl = new GlobalUtils();
        String allCertificatesUrl = "";
        try {
            String signedXml = gl.signXML(strXmlForAllCertificates, p12SignPath, p12Pass);
            signedXml = StringUtils.encodeBrackets(signedXml);

            allCertificatesUrl = getXmlForRequestGetAllCertificates(signedXml);
            // The response text comes from Stub.net_request_result_all_certifivcates(). If parsing
            // it fails the list is null, and that null is still wrapped by the one-argument
            // ReturnData constructor.
            String xmlAllCertificatesResponse = Stub.net_request_result_all_certifivcates();
            ArrayList<EdsCertificateInfo> result = parseXmlWithAllCertificates(xmlAllCertificatesResponse);

            return new ReturnData<>(result);

        } catch (Throwable tr) {
            Log.e("VGLOG", "Exception in getAllCertificates:" + tr.getLocalizedMessage());
            return new ReturnData<>(433, "ERROR "+tr.getMessage());
        }
    }

    /**
     * Collects one EdsCertificateInfo per listUCertificate element in document order and fills
     * each from its PEM. The single try covers the whole loop, so an exception from any one
     * certificate, including PEM loading, discards the whole list and returns null instead of a
     * partial list.
     */
    public static ArrayList<EdsCertificateInfo> parseXmlWithAllCertificates(String xmlAllCertificates) {
        try {

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.isNamespaceAware();
            DocumentBuilder b = dbf.newDocumentBuilder();
            Document doc = b.parse(new ByteArrayInputStream(xmlAllCertificates.getBytes()));

            ArrayList<EdsCertificateInfo>  certList = new ArrayList<>();

            NodeList listCertList = doc.getElementsByTagName("listUCertificate");
            for(int i=0; i<listCertList.getLength(); i++){
                EdsCertificateInfo certInfo = parseNodeWithCertificate(listCertList.item(i));
                // parseNodeWithCertificate returns null only when reading the node throws, so such
                // entries are skipped rather than failing the whole parse.
                if(certInfo!=null) {
                    extractInfoFromPem(certInfo);
                    certList.add(certInfo);
                }
            }
            return certList;

        } catch (Exception e) {
            Log.e("VGLOG", "Exception in parseXmlWithAllCertificates:" + e.getLocalizedMessage());
            return null;
        }
    }


    /**
     * Decodes the stored PEM with EdsHelper.loadCertificateFromPem and replaces the item's
     * certificate data with what CertificateUtils extracts from it. A null item is ignored.
     * Exceptions are not caught here, so callers must handle them.
     */
    public static void extractInfoFromPem(EdsCertificateInfo edsItem) {
        if(edsItem==null){
            return;
        }

        X509Certificate x509Certificate = EdsHelper.loadCertificateFromPem(edsItem.getPem());

        edsItem.setCertificate(CertificateUtils.INSTANCE.getCertificateDatasFromX509(x509Certificate));
    }



    /**
     * Copies the four known child elements into a new EdsCertificateInfo by exact node name.
     * Whitespace text nodes, named "#text", and unknown children match nothing and are ignored. A
     * repeated child overwrites the earlier value, and an absent child leaves its setter uncalled.
     */
    private static EdsCertificateInfo parseNodeWithCertificate(Node node) {

        EdsCertificateInfo result = new EdsCertificateInfo();
        try {

            NodeList certificateFieldList = node.getChildNodes();

            for (int i = 0; i < certificateFieldList.getLength(); i++) {
                Node nodeChild = certificateFieldList.item(i);
                String nodeName = nodeChild.getNodeName();
                String nodeValue = nodeChild.getTextContent();

                if (nodeName.equals("pem")) {
                    result.setPem(nodeValue);
                }
                if (nodeName.equals("serialNumber")) {
                    result.setSerialNumber(nodeValue);
                }
                if (nodeName.equals("UCertificateTemplateAlias")) {
                    result.setTemplateAlias(nodeValue);
                }
                if (nodeName.equals("UTemplateTypeAlias")) {
                    result.setTypeAlias(nodeValue);
                }
            }


        } catch (Exception e) {
            Log.e("VGLOG", "Exception in parseNodeWithCertificate:" + e.getLocalizedMessage());
            return null;
        }

        return result;

    }

    /**
     * Wraps an already-encoded search payload in a SOAP envelope of type
     * getUserValidCertificatesRequest. The payload is inserted without escaping, and the same
     * msgId appears in both requestInfo and data. This envelope alone starts with an XML
     * declaration.
     */
    public static String getXmlForRequestGetAllCertificates(String xmlForReIssueEncoded) {
        String msgId = getMsgId();
        String url = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header/><soap:Body><ns2:SendMessage xmlns:ns2=\"http://bip.bee.kz/SyncChannel/v10/Types\" xmlns:ns3=\"http://model.api.user.quaberex.gov.kz\" xmlns:ns4=\"http://responses.model.api.user.quaberex.gov.kz\"><request><requestInfo><messageId>" + msgId + "</messageId></requestInfo><requestData><data xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:ns6=\"http://requests.model.api.user.quaberex.gov.kz\" xsi:type=\"ns6:getUserValidCertificatesRequest\"><messageId>" + msgId + "</messageId><UCertificateSearchParams>" +
                xmlForReIssueEncoded +
                "</UCertificateSearchParams></data></requestData></request></ns2:SendMessage></soap:Body></soap:Envelope>";
        return url;
    }


    public static String getXmlForFetchAllCertificate(String IIN) {
        String strResult = "";
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.newDocument();
            //creating root element

            Element mainElement = doc.createElement("ns2:uCertificateSearchParams");
            doc.appendChild(mainElement);

            Attr attr = doc.createAttribute("xmlns:ns2");
            attr.setValue("http://model.api.user.quaberex.gov.kz");
            mainElement.setAttributeNode(attr);


            Element signUcsrsElement = doc.createElement("iin");
            signUcsrsElement.appendChild(doc.createTextNode(IIN));
            mainElement.appendChild(signUcsrsElement);


            strResult = DomtoString(doc);

        } catch (Exception e) {

            Log.e("VGLOG", "Exception in create xml for get all certificates:" + e.getLocalizedMessage());
            strResult = null;
        }
        return strResult;
    }

    /**
     * Builds the reissue order with the five-argument getXmlForParsing, signs it, encodes brackets
     * and wraps it with getXmlForRequest_BAD. On failure it returns the string "ERROR " plus the
     * message instead of null, so callers must check that prefix. fullName is not forwarded to the
     * payload, and signer is placed in the signer element.
     */
    public static String getXmlForReIssue(String authXmlCSR, String signXmlCSR, String fullName, String signer, String IIN, String p12Path, String p12Pass, HashMap<String, String> agreeDic) {
        // getXmlForParsing reports failure as "", not null, and that value still goes on to
        // signXML.
        String strXmlForReissue = getXmlForParsing(authXmlCSR, signXmlCSR, fullName, signer, agreeDic);
        GlobalUtils gl = new GlobalUtils();
        String resultEncodedXml = "";
        try {
            String signedXml = gl.signXML(strXmlForReissue, p12Path, p12Pass);
            String signedXmlEncoded = StringUtils.encodeBrackets(signedXml);
            resultEncodedXml = getXmlForRequest_BAD(signedXmlEncoded);
            return resultEncodedXml;
        } catch (Throwable tr) {
           String err = tr.getMessage();
            return "ERROR "+tr.getMessage();
        }
    }

    /**
     * Envelope of type createPkiOrderRequest with the request namespace bound to ns3 and the
     * payload inside UPkiOrder. There is no XML declaration, and the payload is inserted verbatim.
     */
    public static String getXmlForRequest_BAD(String xmlForReIssueEncoded) {
        String msgId = getMsgId();
        String url = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header/><soap:Body><ns2:SendMessage xmlns:ns2=\"http://bip.bee.kz/SyncChannel/v10/Types\" xmlns:ns3=\"http://requests.model.api.user.quaberex.gov.kz\" xmlns:ns4=\"http://model.api.user.quaberex.gov.kz\"><request><requestInfo><messageId>" + msgId + "</messageId></requestInfo><requestData><data xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ns3:createPkiOrderRequest\"><messageId>" + msgId + "</messageId><UPkiOrder>" +
                xmlForReIssueEncoded +
                "</UPkiOrder></data></requestData></request></ns2:SendMessage></soap:Body></soap:Envelope>";
        return url;
    }


    /**
     * Reads the four agreement texts from a service response, taking the first element for each
     * key. In every text found, all placeholders are replaced with the caller's values: "Name
     * {lastName firstName middleName}, {iin}" with fullName "A B C" and IIN "123" becomes "Name A
     * B C, 123". Returns null instead of an empty map when no key is found. It also returns null
     * when parsing fails or when fullName or IIN is null, because String.replace then throws.
     */
    public static HashMap<String, String> getAgreementMapFromXml(String soapWsResultEd, String fullName, String IIN) {
        HashMap<String, String> result = new HashMap<String, String>();
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.isNamespaceAware();
            DocumentBuilder b = dbf.newDocumentBuilder();
            Document doc = b.parse(new ByteArrayInputStream(soapWsResultEd.getBytes()));

            String[] agrList = {"changeStatusByUserKk", "changeStatusByUserRu", "revokeByUserKk", "revokeByUserRu"};
            for (String agreement : agrList) {
                String val = getValueForNode(agreement, doc);
                if (val != null) {

                    val = val.replace("{lastName firstName middleName}", fullName);
                    val = val.replace("{iin}", IIN);
                    result.put(agreement, val);
                }
            }
            if (result.size() == 0)
                return null;
            return result;

        } catch (Exception e) {

            return null;

        }
    }

    /**
     * Builds the uPkiOrder payload for the reissue flow. The agreement texts come from the
     * changeStatusByUser entries of agreeDic, and the template and storage values are fixed. Two
     * ucsrs blocks follow: the sign CSR with individ_sign first, then the auth CSR with
     * individ_auth. Returns "" on failure.
     */
    public static String getXmlForParsing(String authXmlCSR, String signXmlCSR, String fullName, String signer, HashMap<String, String> agreeDic) {

        String strResult = "";
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.newDocument();
            //creating root element

            Element mainElement = doc.createElement("ns2:uPkiOrder");
            doc.appendChild(mainElement);

            Attr attr = doc.createAttribute("xmlns:ns2");
            attr.setValue("http://model.api.user.quaberex.gov.kz");
            mainElement.setAttributeNode(attr);


            String agreementTextKk = agreeDic.get("changeStatusByUserKk");
            Element agreementTextKkElem = doc.createElement("agreementTextKk");
            agreementTextKkElem.appendChild(doc.createTextNode(agreementTextKk));
            mainElement.appendChild(agreementTextKkElem);

            String agreementTextRu = agreeDic.get("changeStatusByUserRu");
            Element agreementTextRuElem = doc.createElement("agreementTextRu");
            agreementTextRuElem.appendChild(doc.createTextNode(agreementTextRu));
            mainElement.appendChild(agreementTextRuElem);


            Element signerElement = doc.createElement("signer");
            signerElement.appendChild(doc.createTextNode(signer));
            mainElement.appendChild(signerElement);

            Element storagePathElement = doc.createElement("storagePath");
            storagePathElement.appendChild(doc.createTextNode("MGOV"));
            mainElement.appendChild(storagePathElement);

            Element UCertificateTemplateAliasElement = doc.createElement("UCertificateTemplateAlias");
            UCertificateTemplateAliasElement.appendChild(doc.createTextNode("individ"));
            mainElement.appendChild(UCertificateTemplateAliasElement);

            final String UStorageAliasDef = "PKCS12";
            Element UStorageAliasElement = doc.createElement("UStorageAlias");
            UStorageAliasElement.appendChild(doc.createTextNode(UStorageAliasDef));
            mainElement.appendChild(UStorageAliasElement);


            Element signUcsrsElement = doc.createElement("ucsrs");
            mainElement.appendChild(signUcsrsElement);

            Element signPemElement = doc.createElement("pem");
            signPemElement.appendChild(doc.createTextNode(signXmlCSR));
            signUcsrsElement.appendChild(signPemElement);


            Element signUTemplateTypeAliasElement = doc.createElement("UTemplateTypeAlias");
            signUTemplateTypeAliasElement.appendChild(doc.createTextNode("individ_sign"));
            signUcsrsElement.appendChild(signUTemplateTypeAliasElement);

            Element AuthUcsrsElement = doc.createElement("ucsrs");
            mainElement.appendChild(AuthUcsrsElement);

            Element AuthPemElement = doc.createElement("pem");
            AuthPemElement.appendChild(doc.createTextNode(authXmlCSR));
            AuthUcsrsElement.appendChild(AuthPemElement);

            Element AuthUTemplateTypeAliasElement = doc.createElement("UTemplateTypeAlias");
            AuthUTemplateTypeAliasElement.appendChild(doc.createTextNode("individ_auth"));
            AuthUcsrsElement.appendChild(AuthUTemplateTypeAliasElement);


            strResult = DomtoString(doc);


        } catch (Exception e) {

            Log.d("VGLOG", "Exception getXmlForParsing:" + e.getMessage());
            strResult = "";
        }
        return strResult;
    }

    /**
     * Returns the text of the first element with this tag, descendants' text included, or null
     * when there is none.
     */
    private static String getValueForNode(String nodeName, Document doc) {
        NodeList nodeList = doc.getElementsByTagName(nodeName);
        if (nodeList.getLength() < 1)
            return null;

        Node node = nodeList.item(0);
        if (node.getNodeType() != Node.ELEMENT_NODE) {
            return null;

        }
        String val = node.getTextContent();
        val = node.getTextContent();
        return val;
    }

    /**
     * Envelope of type revokeCertificateRequest, with the request namespace bound to ns6 and the
     * payload inside UCertificateRevokeWrapper. The payload is inserted verbatim.
     */
    public static String getXmlForRevokeRequest(String xmlForReIssueEncoded) {
        String msgId = getMsgId();
        String url = "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Header/><soap:Body><ns2:SendMessage xmlns:ns2=\"http://bip.bee.kz/SyncChannel/v10/Types\" xmlns:ns3=\"http://model.api.user.quaberex.gov.kz\" xmlns:ns4=\"http://responses.model.api.user.quaberex.gov.kz\"><request><requestInfo><messageId>" + msgId + "</messageId></requestInfo><requestData><data xmlns:ns6=\"http://requests.model.api.user.quaberex.gov.kz\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ns6:revokeCertificateRequest\"><messageId>" + msgId + "</messageId><UCertificateRevokeWrapper>" +
                xmlForReIssueEncoded +
                "</UCertificateRevokeWrapper></data></requestData></request></ns2:SendMessage></soap:Body></soap:Envelope>";
        return url;
    }

    /**
     * Variant order for the digital-ID flow, chosen over the other overload by its six String
     * parameters. The Kazakh and Russian agreement sentences are fixed here with fullName and IIN
     * inserted, not taken from a map. It adds digitalIdCode, sets signer to SYSTEM and uses the
     * digital_id_fl template and type aliases. The CSR blocks keep the same sign-then-auth order.
     * Returns "" on failure.
     */
    public static String getXmlForParsing(String authXmlCSR, String signXmlCSR, String fullName, String givenName, String IIN, String code) {

        String strResult = "";
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.newDocument();
            //creating root element

            Element mainElement = doc.createElement("ns2:uPkiOrder");
            doc.appendChild(mainElement);

            Attr attr = doc.createAttribute("xmlns:ns2");
            attr.setValue("http://model.api.user.quaberex.gov.kz");
            mainElement.setAttributeNode(attr);


            final String shortDefText = "Мен, " + fullName + ", ЖСН " + IIN +
                    ", қолданыстағы «Қазақстан Республикасы Ұлттық куәландырушы орталығының тіркеу куәліктерін беру және кері қайтарып алу» мемлекеттік қызмет стандартын басшылыққа ала отырып, толтырылған деректердің дұрыстығын растап, электрондық цифрлық қолтаңбаны қолдану арқылы, тіркеу куәліктерін қайта шығаруды сұраймын.";

            String agreementTextKk = shortDefText;
            Element agreementTextKkElem = doc.createElement("agreementTextKk");
            agreementTextKkElem.appendChild(doc.createTextNode(agreementTextKk));
            mainElement.appendChild(agreementTextKkElem);

            final String shortDefTextRu = "Я, " + fullName + ", ИИН " + IIN +
                    ", руководствуясь действующим стандартом государственной услуги «Выдача и отзыв регистрационного свидетельства Национального удостоверяющего центра Республики Казахстан» подтверждаю корректность заполненных данных и подписываю данный запрос электронной цифровой подписью для выпуска регистрационных свидетельств.";

            String agreementTextRu = shortDefTextRu;
            Element agreementTextRuElem = doc.createElement("agreementTextRu");
            agreementTextRuElem.appendChild(doc.createTextNode(agreementTextRu));
            mainElement.appendChild(agreementTextRuElem);

            Element digitalIdCodeElement = doc.createElement("digitalIdCode");
            digitalIdCodeElement.appendChild(doc.createTextNode(code));
            mainElement.appendChild(digitalIdCodeElement);

            Element signerElement = doc.createElement("signer");
            signerElement.appendChild(doc.createTextNode("SYSTEM"));
            mainElement.appendChild(signerElement);

            Element storagePathElement = doc.createElement("storagePath");
            storagePathElement.appendChild(doc.createTextNode("MGOV"));
            mainElement.appendChild(storagePathElement);

            Element UCertificateTemplateAliasElement = doc.createElement("UCertificateTemplateAlias");
            UCertificateTemplateAliasElement.appendChild(doc.createTextNode("digital_id_fl"));
            mainElement.appendChild(UCertificateTemplateAliasElement);

            final String UStorageAliasDef = "PKCS12";
            Element UStorageAliasElement = doc.createElement("UStorageAlias");
            UStorageAliasElement.appendChild(doc.createTextNode(UStorageAliasDef));
            mainElement.appendChild(UStorageAliasElement);


            Element signUcsrsElement = doc.createElement("ucsrs");
            mainElement.appendChild(signUcsrsElement);

            Element signPemElement = doc.createElement("pem");
            signPemElement.appendChild(doc.createTextNode(signXmlCSR));
            signUcsrsElement.appendChild(signPemElement);


            Element signUTemplateTypeAliasElement = doc.createElement("UTemplateTypeAlias");
            signUTemplateTypeAliasElement.appendChild(doc.createTextNode("digital_id_fl_sign"));
            signUcsrsElement.appendChild(signUTemplateTypeAliasElement);

            Element AuthUcsrsElement = doc.createElement("ucsrs");
            mainElement.appendChild(AuthUcsrsElement);

            Element AuthPemElement = doc.createElement("pem");
            AuthPemElement.appendChild(doc.createTextNode(authXmlCSR));
            AuthUcsrsElement.appendChild(AuthPemElement);

            Element AuthUTemplateTypeAliasElement = doc.createElement("UTemplateTypeAlias");
            AuthUTemplateTypeAliasElement.appendChild(doc.createTextNode("digital_id_fl_auth"));
            AuthUcsrsElement.appendChild(AuthUTemplateTypeAliasElement);


            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();

            DOMSource source = new DOMSource(doc);

            // Serialization goes through DomtoString, which builds its own Transformer.
            strResult = DomtoString(doc);


        } catch (Exception e) {

            Timber.tag("VGLOG").d("Exception getXmlForParsing:" + e.getMessage());
            strResult = "";
        }
        return strResult;
    }


    /**
     * Serializes a DOM to text with an XML declaration, indentation and UTF-8 as the declared
     * encoding. On failure it returns "" rather than null, so callers that test for null do not
     * see serialization errors.
     */
    public static String DomtoString(Document doc) {
        String strResult;
        try {
            StringWriter sw = new StringWriter();
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
            transformer.setOutputProperty(OutputKeys.METHOD, "xml");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");

            transformer.transform(new DOMSource(doc),
                    new StreamResult(sw));
            strResult = sw.toString();
        } catch (Exception e) {
            Timber.tag("VGLOG").d("Exception getXmlForParsing:" + e.getMessage());
            strResult = "";
        }
        return strResult;
    }


    /**
     * Same request type as getXmlForRequest_BAD, but the request namespace is bound to ns5 and
     * declared on the data element, and no ns4 binding is present. The payload is still inserted
     * verbatim inside UPkiOrder.
     */
    public static String getXmlForRequest_2(String xmlForReIssueEncoded) {
        String msgId = getMsgId();
        String url = "<soap:Envelope " +
                "xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">" +
                "<soap:Header/>" +
                "<soap:Body>" +
                "<ns2:SendMessage " +
                "xmlns:ns2=\"http://bip.bee.kz/SyncChannel/v10/Types\" " +
                "xmlns:ns3=\"http://model.api.user.quaberex.gov.kz\">" +
                "<request>" +
                "<requestInfo>" +
                "<messageId>" + msgId + "</messageId>" +
                "</requestInfo>" +
                "<requestData>" +
                "<data " +
                "xmlns:ns5=\"http://requests.model.api.user.quaberex.gov.kz\" " +
                "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" " +
                "xsi:type=\"ns5:createPkiOrderRequest\">" +
                "<messageId>" + msgId + "</messageId>" +
                "<UPkiOrder>" +
                xmlForReIssueEncoded +
                "</UPkiOrder>" +
                "</data>" +
                "</requestData>" +
                "</request>" +
                "</ns2:SendMessage>" +
                "</soap:Body>" +
                "</soap:Envelope>";
        return url;
    }

    /**
     * Envelope of type getCertificatesByRNRequest with newline-separated tags and an empty
     * requestInfo, so no message id is sent. refNumber is inserted without escaping.
     */
    public static String getRequestForReadyCerts(String refNumber){
        String url = "" +
                "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\n" +
                "<soap:Header/>\n" +
                "<soap:Body>\n" +
                "<ns2:SendMessage xmlns:ns2=\"http://bip.bee.kz/SyncChannel/v10/Types\" xmlns:ns3=\"http://requests.model.api.user.quaberex.gov.kz\" xmlns:ns4=\"http://model.api.user.quaberex.gov.kz\">\n" +
                "<request>\n" +
                "<requestInfo></requestInfo>\n" +
                "<requestData>\n" +
                "<data xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xsi:type=\"ns3:getCertificatesByRNRequest\">\n" +
                "<referenceNumber>"+refNumber+"</referenceNumber>\n" +
                "</data>\n" +
                "</requestData>\n" +
                "</request>\n" +
                "</ns2:SendMessage>\n" +
                "</soap:Body>\n" +
                "</soap:Envelope>";
        return url;
    }

    /**
     * Parses the response as UTF-8 bytes and returns the text of the first referenceNumber
     * element. It returns "" when the tag is absent or parsing fails, so callers cannot tell those
     * two cases apart.
     */
    public static String getReferenceNumber(String xmlResult) {
        String referenceNumber = "";
        try
        {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();

            // Parse xmlResult
            Document doc = db.parse(new ByteArrayInputStream(xmlResult.getBytes(StandardCharsets.UTF_8)));
            // Normalizing merges adjacent text nodes in the tree before the lookup.
            doc.getDocumentElement().normalize();

            // Find referenceNumber tag
            NodeList nodeList = doc.getElementsByTagName("referenceNumber");
            if (nodeList.getLength() > 0) {
                referenceNumber = nodeList.item(0).getTextContent();
            }
        } catch (Exception ex) {
            Timber.tag("VGLOG").d("Exception getReferenceNumber:" + ex.getMessage());
        }
        return referenceNumber;
    }



    /**
     * Message id made of "mgov_" plus the local time formatted as month-day-year
     * hour:minute:second.millis. Two calls within the same millisecond produce the same id.
     */
    private static String getMsgId() {
        SimpleDateFormat aDF = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss.SSS");
        Date currentDate = new Date();
        String strDefaultMsgId = aDF.format(currentDate);
        return "mgov_" + strDefaultMsgId;
    }

    /**
     * Local time with underscores instead of spaces, colons and the dot, for example
     * month-day-year_hour_minute_second_millis.
     */
    private static String getCurrentDateTime() {
        SimpleDateFormat aDF = new SimpleDateFormat("MM-dd-yyyy_HH_mm_ss_SSS");
        Date currentDate = new Date();
        return aDF.format(currentDate);
    }

}
