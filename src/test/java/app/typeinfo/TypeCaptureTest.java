package app.typeinfo;

import static org.junit.Assert.*;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.junit.Test;

/** TypeCapture canonicalises the type it captures and refuses null. */
public class TypeCaptureTest {
    @Test
    public void canonicalisesCapturedTypeAndRefusesNull() {
        // The JDK keeps String[] a Class; canonical, it is a GenericArrayType.
        Type jdkType = new ArrayList<String[]>() {}.getClass().getGenericSuperclass();
        assertEquals($Gson$Types.newParameterizedTypeWithOwner(null, ArrayList.class, String[].class),
                new TypeCapture<Object>(jdkType) {}.capturedType);
        assertThrows(NullPointerException.class, () -> new TypeCapture<Object>(null) {});
    }
}
