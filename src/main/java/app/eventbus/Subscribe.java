package app.eventbus;

import com.cylanix.android.awsdkutils.eventbus.ThreadType;
import com.cylanix.android.awsdkutils.eventbus.UndefinedGeneric;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation to attach to one parameter listener methods within a class to receive events.
 * It also specifies the thread this event should be executed on.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {
    /**
     * The generic class this subscriber is to receive
     */
    Class genericClass() default UndefinedGeneric.class;

    /**
     * The thread type to execute this event receiver on
     */
    ThreadType thread() default ThreadType.Current;
}
