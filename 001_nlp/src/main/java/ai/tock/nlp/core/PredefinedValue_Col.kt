/*
 * Builds KMongo paths for a property that holds a collection of PredefinedValue. The value and
 * labels accessors chain onto this collection path, and any path segment appended to it is turned
 * back into a single-element PredefinedValue_ path.
 */
package ai.tock.nlp.core

import java.util.Locale
import kotlin.reflect.KProperty1
import org.litote.kmongo.property.KCollectionPropertyPath
import org.litote.kmongo.property.KMapSimplePropertyPath
import org.litote.kmongo.property.KPropertyPath

public class PredefinedValue_Col<T>(
        previous: KPropertyPath<T, *>?,
        property: KProperty1<*, Collection<PredefinedValue>>
) : KCollectionPropertyPath<T, PredefinedValue, PredefinedValue_<T>>(previous, property) {
    public val value: KPropertyPath<T, String> get() = KPropertyPath(this, __Value)

    public val labels: KMapSimplePropertyPath<T, Locale, List<String>> get() = KMapSimplePropertyPath(this, PredefinedValue::labels)

    /**
     * Wraps the custom segment named by additionalPath as a PredefinedValue_, so that value and
     * labels accessors keep chaining after it.
     */
    public override fun memberWithAdditionalPath(additionalPath: String): PredefinedValue_<T> = PredefinedValue_(this, KPropertyPath.customProperty(this, additionalPath))
}
