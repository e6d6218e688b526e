/*
 * Builds a StackTraceElement for a suspended coroutine continuation from its StackTraceMetadata
 * annotation. The line number comes from the continuation's private label field. The class name
 * gets a JVM module prefix when one can be found. The reflective Module lookup is built once and
 * cached in a static field. When that lookup fails, an empty ModuleInfo is cached instead, so
 * later calls skip it. Errors from reflective invocation are rethrown unchanged through rethrow.
 */
package coroutines.impl;

import holders.ModuleInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import runtime.Intrinsics;

public abstract class CoroutineStackTraces {

    public static final StackTraceElement getStackTraceElement(BaseContinuationImpl continuation) {
        StackTraceElement stackTraceElement = null;
        try {
            Intrinsics.checkNotNullParameter(continuation, "<this>");
            StackTraceMetadata debugMetadata = (StackTraceMetadata) continuation.getClass().getAnnotation(StackTraceMetadata.class);
            // A continuation class without the annotation yields no stack frame.
            if (debugMetadata == null) {
                return null;
            }
            int i = debugMetadata.version();
            // Only metadata version 1 or lower is accepted; newer versions throw.
            if (i > 1) {
                throw new IllegalStateException(("Debug metadata version mismatch. Expected: " + 1 + ", got " + i + ". Please update the Kotlin standard library.").toString());
            }
            String moduleName = null;
            int lineNumber = -1;
            int label = -1;
            try {
                Field labelField = continuation.getClass().getDeclaredField("label");
                labelField.setAccessible(true);
                Object value = labelField.get(continuation);
                Integer n = value instanceof Integer ? (Integer) value : null;
                // label counts from 1 here, so a stored 3 selects lineNumbers[2]. A missing field
                // or a non-Integer value gives 0, then -1, and the line stays -1.
                int i2 = (n != null ? n.intValue() : 0) - 1;
                label = i2;
            } catch (Exception e) {
            }
            // A negative label leaves the line number at -1, the value StackTraceElement uses for
            // an unknown line.
            if (label >= 0) {
                lineNumber = debugMetadata.lineNumbers()[label];
            }
            ModuleInfo moduleInfo = moduleInfoMethods;
            ModuleInfo moduleInfo2 = emptyModuleInfo;
            // The reflective lookup runs only when nothing is cached yet, including the empty
            // sentinel.
            if (moduleInfo == null) {
                try {
                    Method methodGetModule = Class.class.getDeclaredMethod("getModule", new Class[0]);
                    Method methodGetDescriptor = continuation.getClass().getClassLoader().loadClass("java.lang.Module").getDeclaredMethod("getDescriptor", new Class[0]);
                    Method someNameMethod = continuation.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name", new Class[0]);
                    moduleInfoMethods = moduleInfo = new ModuleInfo(methodGetModule, methodGetDescriptor, someNameMethod, 3);
                } catch (Exception e2) {
                    // If Class.getModule or the java.lang.Module classes cannot be resolved, the
                    // sentinel is cached so later calls do not retry.
                    moduleInfoMethods = moduleInfo2;
                    moduleInfo = moduleInfo2;
                }
            }
            // The sentinel is compared by identity, so no invoke is attempted on its null methods.
            if (moduleInfo == moduleInfo2) {
                moduleName = null;
            } else {
                Method method = (Method) moduleInfo.getModuleMethod;
                Object newModule = method == null ? null : method.invoke(continuation.getClass(), new Object[0]);
                if (newModule != null) {
                    Method method2 = (Method) moduleInfo.getDescriptorMethod;
                    Object descriptor = method2 == null ? null : method2.invoke(newModule, new Object[0]);
                    if (descriptor != null) {
                        Method method3 = (Method) moduleInfo.nameMethod;
                        Object name = method3 == null ? null : method3.invoke(descriptor, new Object[0]);
                        String nameString = name instanceof String ? (String) name : null;
                        moduleName = nameString;
                    }
                }
            }
            // With a module name such as "m", the class name becomes "m/" followed by the
            // annotated class name; otherwise the plain class name is used.
            String className = moduleName == null ? debugMetadata.className() : moduleName + '/' + debugMetadata.className();
            stackTraceElement = new StackTraceElement(className, debugMetadata.methodName(), debugMetadata.fileName(), lineNumber);
            return stackTraceElement;
        } catch (Throwable throwable) {
            // Catches every throwable, including the version IllegalStateException, and rethrows
            // the same object.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, including checked ones, without wrapping it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked exceptions leave without a throws clause; the
        // method never returns normally.
        throw (T) thrown;
    }

    /**
     * Lazily set cache shared by all calls; it stays null until the first lookup completes.
     */
    public static ModuleInfo moduleInfoMethods;
    public static final ModuleInfo emptyModuleInfo = new ModuleInfo(null, null, null, 3);

}
