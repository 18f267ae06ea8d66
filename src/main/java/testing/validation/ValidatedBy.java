package testing.validation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Links an {@link AnnotationValidator} to the annotation marked with it.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ValidatedBy {
    /**
     * The {@link AnnotationValidator} type.
     *
     * @return validator class
     * @see AnnotationValidator
     */
    Class<? extends AnnotationValidator> value();
}
