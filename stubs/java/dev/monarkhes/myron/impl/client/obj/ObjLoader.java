// Stand-in for Myron's OBJ model loader: the mod only declares a field of this type; no models are loaded.
package dev.monarkhes.myron.impl.client.obj;

public class ObjLoader {
}
