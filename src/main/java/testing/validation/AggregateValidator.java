/*
 * Validates a JUnit test class by running three scanners in turn: one for the class itself, one
 * for its annotated fields and one for its annotated methods. Each scanner looks at every
 * annotation on every candidate, and where the annotation's type is itself marked with
 * ValidatedBy, it gets an AnnotationValidator from a shared factory. It then calls the class,
 * field or method check that fits the candidate. Errors are gathered into one list and returned,
 * never thrown.
 */
package testing.validation;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.runners.model.Annotatable;
import org.junit.runners.model.FrameworkField;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.TestClass;

/**
 * {@link TestValidator} which scans a test class, its fields and its methods for annotations
 * marked with {@link ValidatedBy} and validates them.
 */
public final class AggregateValidator implements TestValidator {
    /**
     * The list order sets the order of the errors: class errors first, then field errors, then
     * method errors.
     */
    private static final List<Scanner> validators = Arrays.asList(
            new ClassScanner(), new FieldScanner(), new MethodScanner());

    @Override
    public List<Throwable> validate(TestClass clazz) {
        // A new list is built on each call, so an empty result means no scanner found a problem.
        List<Throwable> allErrors = new ArrayList<Throwable>();
        for (Scanner v : validators) {
            allErrors.addAll(v.scan(clazz));
        }
        return allErrors;
    }

    private static abstract class Scanner {
        /**
         * Being static, one factory is shared by all three scanners.
         */
        private static final AnnotationValidatorFactory factory = new AnnotationValidatorFactory();

        abstract Iterable<? extends Annotatable> candidates(TestClass clazz);

        /**
         * Each subclass casts the member to the type its own candidates yields.
         */
        abstract List<Exception> validateMember(AnnotationValidator rule, Annotatable member);

        public List<Throwable> scan(TestClass klass) {
            List<Throwable> allErrors = new ArrayList<Throwable>();
            for (Annotatable m : candidates(klass)) {
                allErrors.addAll(collectAnnotationValidators(m));
            }
            return allErrors;
        }

        private List<Exception> collectAnnotationValidators(Annotatable member) {
            List<Exception> errors = new ArrayList<Exception>();
            for (Annotation annotation : member.getAnnotations()) {
                // Only annotations whose type carries ValidatedBy are checked; this works because
                // ValidatedBy has runtime retention.
                ValidatedBy vb = annotation.annotationType().getAnnotation(ValidatedBy.class);
                if (vb != null) {
                    AnnotationValidator validator = factory.createValidator(vb);
                    // One member may yield several validators, one per qualifying annotation, and
                    // all their errors are added.
                    errors.addAll(validateMember(validator, member));
                }
            }
            return errors;
        }
    }

    private static class ClassScanner extends Scanner {
        @Override
        Iterable<? extends Annotatable> candidates(TestClass clazz) {
            // TestClass is itself Annotatable, so the class is its own single candidate.
            return Collections.singletonList(clazz);
        }

        @Override
        List<Exception> validateMember(AnnotationValidator validator, Annotatable member) {
            return validator.validateAnnotatedClass((TestClass) member);
        }
    }

    private static class FieldScanner extends Scanner {
        @Override
        Iterable<? extends Annotatable> candidates(TestClass clazz) {
            // JUnit's TestClass lists only fields that carry at least one annotation, so
            // unannotated fields are never checked.
            return clazz.getAnnotatedFields();
        }

        @Override
        List<Exception> validateMember(AnnotationValidator validator, Annotatable member) {
            return validator.validateAnnotatedField((FrameworkField) member);
        }

    }

    private static class MethodScanner extends Scanner {
        @Override
        Iterable<? extends Annotatable> candidates(TestClass clazz) {
            return clazz.getAnnotatedMethods();
        }

        @Override
        List<Exception> validateMember(AnnotationValidator validator, Annotatable member) {
            return validator.validateAnnotatedMethod((FrameworkMethod) member);
        }
    }
}
