package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

/** Stand-in for Firebase's component registrar processor, not the real library. */
public interface RegistrarProcessor {
    List collectComponents(ComponentRegistrar registrar);
}
