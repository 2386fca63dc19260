/*
 * Builds typed KMongo property paths for a single nested PredefinedValue, so that queries can name
 * its value and labels fields from a parent path. The companion object gives the same accessors
 * rooted at PredefinedValue itself, with labels starting from no previous path.
 */
package ai.tock.nlp.core

import java.util.Locale
import kotlin.reflect.KProperty1
import org.litote.kmongo.property.KMapSimplePropertyPath
import org.litote.kmongo.property.KPropertyPath

public class PredefinedValue_<T>(
        previous: KPropertyPath<T, *>?,
        property: KProperty1<*, PredefinedValue?>
) : KPropertyPath<T, PredefinedValue?>(previous, property) {
    /**
     * Goes through __Value, which resolves to PredefinedValue::value.
     */
    public val value: KPropertyPath<T, String> get() = KPropertyPath(this, __Value)

    public val labels: KMapSimplePropertyPath<T, Locale, List<String>> get() = KMapSimplePropertyPath(this, PredefinedValue::labels)

    public companion object {
        public val value: KProperty1<PredefinedValue, String> get() = __Value

        public val labels: KMapSimplePropertyPath<PredefinedValue, Locale, List<String>> get() = KMapSimplePropertyPath(null, __Labels)
    }
}
