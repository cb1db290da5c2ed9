// Stand-in for the Batch SDK's marker annotation, under the obfuscated name that AdActivity uses.
package com.batch.android.b;

public @interface a {
}
