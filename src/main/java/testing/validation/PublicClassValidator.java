/*
 * Reports one error when the test class is not public, and otherwise returns a shared empty list.
 */
package testing.validation;

import java.util.Collections;
import java.util.List;

import org.junit.runners.model.TestClass;

/**
 * Validator that verifies if the class is public.
 */
public class PublicClassValidator implements TestValidator {

    /**
     * Collections.emptyList is immutable, so callers cannot add to the no-error result.
     */
    private static final List<Throwable> NO_ERRORS = Collections.emptyList();

    @Override
    public List<Throwable> validate(TestClass clazz) {
        if (clazz.isPublic()) {
            return NO_ERRORS;
        } else {
            return Collections.<Throwable>singletonList(
                    new Exception("The class " + clazz.getName() + " is not public."));
        }
    }
}
