/*
 * Orders main-page notifications newest first and checks that the documents to sign can be read
 * before signing. validateContent picks a check by the signing type, and each check reports
 * through success or error callbacks. The XML check runs on the io scheduler and answers on the
 * main thread; the others answer at once on the calling thread.
 */
package kz.fenvomex.mgov.features.notifications.data

import android.util.Base64

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.StringReader

import javax.xml.parsers.SAXParserFactory

import org.xml.sax.InputSource

fun sortMainPageNotifications(list: List<MainPageNotification>): List<MainPageNotification> {
  val comparator = Comparator { info1: MainPageNotification, info2: MainPageNotification ->
    val mills1 = info1.dateToSort()
    val mills2 = info2.dateToSort()
    // Comparing mills2 to mills1 puts larger dateToSort values first, so 300 comes before 100. The
    // sort runs on a copy, which leaves the input list unchanged.
    mills2.compareTo(mills1)
  }
  val result = ArrayList<MainPageNotification>()
  result.addAll(list)
  result.sortWith(comparator)
  return result
}

fun DocumentDetail.validateContent(
  type: String,
  success: () -> Unit,
  error: () -> Unit,
) {
  // Both CMS types check their Base64 data, byte-array and mixed types go through
  // validateSignByte, and XML is parsed. Any other type, such as "PDF", calls error at once.
  when (type) {
    "CMS_WITH_DATA" -> {
      this.documentsToSign.validateCms(success, error)
    }
    "CMS_SIGN_ONLY" -> {
      this.documentsToSign.validateCms(success, error)
    }
    "SIGN_BYTES_ARRAY" -> {
      this.documentsToSign.validateSignByte(success, error)
    }
    "MIX_SIGN" -> {
      this.documentsToSign.validateSignByte(success, error)
    }
    "XML" -> {
      this.documentsToSign.validateXml(success, error)
    }
    else -> {
      error()
    }
  }
}


/**
 * Returns nothing. A malformed document makes parse throw, and that exception is how callers see
 * the failure.
 */
fun isValidXml(xml: String) {
  val factory = SAXParserFactory.newInstance()
  val parser = factory.newSAXParser()
  val reader = parser.xmlReader
  reader.parse(InputSource(StringReader(xml)))
}

/**
 * Returns the subscription's Disposable. success runs only if every document parses, and error
 * runs on the first one that throws.
 */
fun List<DocumentToSign>.validateXml(
  success: () -> Unit,
  error: () -> Unit,
): Disposable =
  Single.fromCallable {
          this.forEach {
            isValidXml(it.documentXml.toString())
          }
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
                { result ->
                  success()
                },
                {
                  error()
                })

fun List<DocumentToSign>.validateCms(
  success: () -> Unit,
  error: () -> Unit,
) {
  try {
    this.forEach {
      // The decoded bytes are discarded, since only whether decoding throws matters. Any Throwable
      // from one file sends error instead of success.
      Base64.decode(it.document?.file?.data, Base64.NO_WRAP)
    }
    success()
  } catch (e: Throwable) {
    error()
  }
}

fun List<DocumentToSign>.validateSignByte(
  success: () -> Unit,
  error: () -> Unit,
) {
  try {
    success()
  } catch (e: Throwable) {
    error()
  }
}
