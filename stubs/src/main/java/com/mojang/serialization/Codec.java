// Stand-in for Mojang's DataFixerUpper Codec: turns a value into a tag and back.
package com.mojang.serialization;

import java.util.*;
import java.util.function.Function;

import net.minecraft.nbt.*;

public interface Codec<A> {
	Codec<String> STRING = of(StringTag::valueOf, tag -> ((StringTag) tag).value());

	/**
	 * Unlike DataFixerUpper's Codec, this works only on NBT tags and throws on a wrong tag kind
	 * instead of returning a DataResult error.
	 */
	Tag encode(A value);

	A decode(Tag tag);

	static <A> Codec<A> of(Function<A, Tag> encoder, Function<Tag, A> decoder) {
		return new Codec<>() {
			@Override
			public Tag encode(A value) {
				return encoder.apply(value);
			}

			@Override
			public A decode(Tag tag) {
				return decoder.apply(tag);
			}
		};
	}

	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
		return of(map -> {
			CompoundTag tag = new CompoundTag();
			map.forEach((key, value) -> tag.put(((StringTag) keyCodec.encode(key)).value(), valueCodec.encode(value)));
			return tag;
		}, tag -> {
			Map<K, V> map = new HashMap<>();
			CompoundTag compound = (CompoundTag) tag;
			compound.keySet().forEach(key -> map.put(keyCodec.decode(StringTag.valueOf(key)), valueCodec.decode(compound.get(key))));
			return Map.copyOf(map);
		});
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return of(value -> encode(from.apply(value)), tag -> to.apply(decode(tag)));
	}
}
