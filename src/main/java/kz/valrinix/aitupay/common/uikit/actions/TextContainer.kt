/*
 * Holds text either as a string resource id or as a literal string, each with an optional color,
 * and can be written to a Parcel. getString resolves the text against a Context. applyTo sets the
 * text and changes the text color only when one is given, so otherwise the view keeps its current
 * color. Each subclass writes its fields in a fixed order, and its CREATOR must read them back in
 * that same order. The nullable color is stored as a flag int, followed by the color only when the
 * flag is 1.
 */
package kz.valrinix.aitupay.common.uikit.actions

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

sealed class TextContainer : Parcelable {

    abstract fun getString(context: Context): String

    abstract fun applyTo(textView: TextView)

    class Res(
        @StringRes private val textRes: Int,
        @ColorInt private val textColor: Int? = null,
    ) : TextContainer() {

        override fun getString(context: Context) =
            context.getString(textRes)

        override fun applyTo(textView: TextView) {
            textView.setText(textRes)
            textColor?.let {
                textView.setTextColor(textColor)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(textRes)
            // Example: a null color writes [textRes, 0]; a color c writes [textRes, 1, c].
            if (textColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(textColor)
            }
        }

        companion object CREATOR : Parcelable.Creator<Res> {
            override fun createFromParcel(parcel: Parcel): Res {
                return Res(
                    textRes = parcel.readInt(),
                    textColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Res?> {
                return arrayOfNulls(size)
            }
        }
    }

    class Raw(
        private val text: String,
        @ColorInt private val textColor: Int? = null,
    ) : TextContainer() {

        override fun getString(context: Context) =
            text

        override fun applyTo(textView: TextView) {
            textView.text = text
            textColor?.let {
                textView.setTextColor(textColor)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            if (textColor == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(textColor)
            }
        }

        companion object CREATOR : Parcelable.Creator<Raw> {
            override fun createFromParcel(parcel: Parcel): Raw {
                return Raw(
                    text = parcel.readString()!!,
                    textColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Raw?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Overloads pick Res for an Int resource id and Raw for a String.
     */
    companion object {
        operator fun invoke(@StringRes textRes: Int, @ColorInt textColor: Int? = null) =
            Res(textRes, textColor)

        operator fun invoke(text: String, @ColorInt textColor: Int? = null) =
            Raw(text, textColor)
    }
}
