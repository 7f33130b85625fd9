// Stand-in for butterknife.ButterKnife (ButterKnife runtime): binds @BindView fields and @OnClick
// methods of a target by reflection (the annotations have RUNTIME retention), finding views by the
// ids in the annotations inside the source view.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds by run-time reflection on annotated members; the library loads the binding class its
 * annotation processor generated.
 */
public final class ButterKnife {
    private ButterKnife() {
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    public static Unbinder bind(final Object target, View source) {
        final List<Field> boundFields = new ArrayList<>();
        final List<View> clickViews = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                if (bindView == null) {
                    continue;
                }
                View view = source.findViewById(bindView.value());
                // Throws even for a @Nullable field; the library leaves such views unbound.
                if (view == null) {
                    throw new IllegalStateException("Required view with ID " + bindView.value()
                            + " for field '" + field.getName() + "' was not found.");
                }
                field.setAccessible(true);
                try {
                    // A view of the wrong type throws ClassCastException here, where the library
                    // throws IllegalStateException.
                    field.set(target, field.getType().cast(view));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                boundFields.add(field);
            }
            for (final Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                method.setAccessible(true);
                final boolean takesView = method.getParameterTypes().length == 1;
                for (int id : onClick.value()) {
                    View view = source.findViewById(id);
                    if (view == null) {
                        throw new IllegalStateException("Required view with ID " + id
                                + " for method '" + method.getName() + "' was not found.");
                    }
                    // Fires on every click; the library's listener drops further clicks until its
                    // pending re-enable runs on the main thread.
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (takesView) {
                                    method.invoke(target, v);
                                } else {
                                    method.invoke(target);
                                }
                            } catch (IllegalAccessException e) {
                                throw new IllegalStateException(e);
                            } catch (InvocationTargetException e) {
                                Throwable cause = e.getCause();
                                if (cause instanceof RuntimeException) {
                                    throw (RuntimeException) cause;
                                }
                                if (cause instanceof Error) {
                                    throw (Error) cause;
                                }
                                throw new IllegalStateException(cause);
                            }
                        }
                    });
                    clickViews.add(view);
                }
            }
        }
        return new Unbinder() {
            private boolean unbound;

            @Override
            public void unbind() {
                if (unbound) {
                    throw new IllegalStateException("Bindings already cleared.");
                }
                unbound = true;
                for (View view : clickViews) {
                    view.setOnClickListener(null);
                }
                for (Field field : boundFields) {
                    try {
                        field.set(target, null);
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        };
    }
}
