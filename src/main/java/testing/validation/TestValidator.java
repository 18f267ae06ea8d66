package testing.validation;

import java.util.List;

import org.junit.runners.model.TestClass;

/**
 * TestValidator checks a test class and reports the problems it finds.
 */
public interface TestValidator {
    /**
     * Validates test class
     *
     * @param clazz test class to validate
     * @return the errors found, empty if there are none
     */
    List<Throwable> validate(TestClass clazz);
}
