/*
 * Builds the AnnotationValidator named by a ValidatedBy annotation and keeps it in a static
 * ConcurrentHashMap, keyed by that annotation and shared by all factory instances. Each call
 * creates a new instance with the no-argument constructor, then uses putIfAbsent followed by get.
 * So every caller for the same annotation gets the first instance stored, even when racing threads
 * each built one.
 */
package testing.validation;

import java.util.concurrent.ConcurrentHashMap;

public class AnnotationValidatorFactory {
    private static final ConcurrentHashMap<ValidatedBy, AnnotationValidator> validators = new ConcurrentHashMap<ValidatedBy, AnnotationValidator>();

    public AnnotationValidator createValidator(ValidatedBy annotation) {
        com.airbnb.lottie.d_2.a(validators.get(annotation));
        Class<? extends AnnotationValidator> clazz = annotation.value();
        // A null value fails with IllegalArgumentException; this check sits outside the try, so
        // the exception is not wrapped.
        if (clazz == null) {
            throw new IllegalArgumentException(
                    "Can't create validator, value is null in annotation "
                            + annotation.getClass().getName());
        }

        try {
            // This needs an accessible no-argument constructor on the validator class.
            AnnotationValidator annotationValidator = clazz.newInstance();
            com.airbnb.lottie.d_2.a(annotationValidator);
            validators.putIfAbsent(annotation, annotationValidator);
            return validators.get(annotation);
        } catch (Exception e) {
            throw new RuntimeException(
                    "Exception received when creating AnnotationValidator class "
                            + clazz.getName(), e);
        }
    }
}
