/*
 * Rejects a null type and keeps its canonical form in a field that subclasses can read.
 */
package app.typeinfo;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;

abstract public class TypeCapture<T> implements TypeHolder<T> {

    protected Type capturedType;

    public TypeCapture(Type type) {
        $Gson$Preconditions.checkNotNull(type);
        // Canonicalizing swaps in Gson's own Type implementations, so equal types compare equal.
        capturedType = $Gson$Types.canonicalize(type);
    }

}
