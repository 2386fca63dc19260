/*
 * Builds KMongo paths for a property that maps keys of type K to PredefinedValue. The value and
 * labels accessors chain onto this map path, and an appended segment, such as a map key, yields a
 * PredefinedValue_ path for the entry it points at.
 */
package ai.tock.nlp.core

import java.util.Locale
import kotlin.reflect.KProperty1
import org.litote.kmongo.property.KMapPropertyPath
import org.litote.kmongo.property.KMapSimplePropertyPath
import org.litote.kmongo.property.KPropertyPath

public class PredefinedValue_Map<T, K>(
        previous: KPropertyPath<T, *>?,
        property: KProperty1<*, Map<K, PredefinedValue>>
) : KMapPropertyPath<T, K, PredefinedValue, PredefinedValue_<T>>(previous, property) {
    public val value: KPropertyPath<T, String> get() = KPropertyPath(this, __Value)

    public val labels: KMapSimplePropertyPath<T, Locale, List<String>> get() = KMapSimplePropertyPath(this, PredefinedValue::labels)

    /**
     * Turns the appended segment into a PredefinedValue_ path, so value and labels can be reached
     * under that entry.
     */
    public override fun memberWithAdditionalPath(additionalPath: String): PredefinedValue_<T> = PredefinedValue_(this, KPropertyPath.customProperty(this, additionalPath))
}
