/*
 * Gson TypeAdapter that defers building its real adapter until first use. On first use it asks
 * module.getDelegateAdapter for the adapter for serializer and typeInfo, then caches the result.
 * It applies to both read and write, so construction never resolves anything. Two flags let JSON
 * nulls and null objects bypass the delegate entirely, which means a null never triggers
 * resolution. Without those flags, nulls go to the delegate like any other value.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class LazySerializer extends TypeAdapter {
	/**
	 * Volatile, so a resolved adapter is visible across threads. Concurrent first calls may each
	 * resolve one, and the last write is kept.
	 */
	public volatile TypeAdapter delegate;
	public final TypeAdapterFactory serializer;
	public final boolean isNullable;
	public final boolean isNullSafe;
	public final ComponentHolder2 module;
	public final TypeToken typeInfo;

	public LazySerializer(TypeAdapterFactory typeAdapterFactory, boolean isNullable, boolean isNullSafe, ComponentHolder2 componentHolder2, TypeToken typeToken) {
		this.serializer = typeAdapterFactory;
		this.isNullable = isNullable;
		this.isNullSafe = isNullSafe;
		this.module = componentHolder2;
		this.typeInfo = typeToken;
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException {
		// When set, a JSON null is consumed and null returned without resolving the
		// delegate.
		if (this.isNullable && jsonReader.peek() == JsonToken.NULL) {
			jsonReader.nextNull();
			return null;
		}
		TypeAdapter typeAdapter = this.delegate;
		// First read or write resolves the delegate; later calls reuse it.
		if (typeAdapter == null) {
			typeAdapter = this.module.getDelegateAdapter(this.serializer, this.typeInfo);
			this.delegate = typeAdapter;
		}
		return typeAdapter.read(jsonReader);
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
		// When set, a null obj is written as null without resolving the delegate.
		if (this.isNullSafe && obj == null) {
			jsonWriter.nullValue();
			return;
		}
		TypeAdapter typeAdapter = this.delegate;
		if (typeAdapter == null) {
			typeAdapter = this.module.getDelegateAdapter(this.serializer, this.typeInfo);
			this.delegate = typeAdapter;
		}
		typeAdapter.write(jsonWriter, obj);
	}
}
