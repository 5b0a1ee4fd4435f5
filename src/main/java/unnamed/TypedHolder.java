/*
 * Holds one object in an untyped value field and plays whichever callback role that object needs,
 * depending on the constructor used. The roles include a chart axis label formatter, a logger
 * cache, network and future callbacks, a Kotlin declaration renderer visitor, media track label
 * builders, window-inset and menu callbacks, and others. Most methods cast value to the one type
 * they expect, so an instance must only be handed to the role its value was built for. Calling any
 * other role fails with ClassCastException. The kind byte is fixed at construction, and after that
 * only toString branches on it. Some constructors build the value themselves (a provider
 * composite, a handler chain, an empty map, a grid of arc segments), while the rest store what
 * they are given.
 */
package unnamed;

import android.app.ActivityOptions;
import android.content.ClipData;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.view.ContentInfo;
import android.view.View;
import android.view.Window;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.media3.common.ColorInfo;
import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.transformer.ExportException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.common.util.concurrent.FutureCallback;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import io.sydarix.strong.R;
import io.sydarix.strong.common.error.DefaultErrorWrapper;
import io.sydarix.strong.ui.intro.FragmentSessionExpired;
import io.sydarix.strong.ui.settings.edit_profile.EditProfileActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;
import java.util.logging.Logger;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.name.SpecialNames;
import kotlin.reflect.jvm.internal.impl.renderer.RenderingUtilsKt;

public final class TypedHolder extends com.github.mikephil.charting.formatter.ValueFormatter implements LoggerProvider, retrofit2.Callback, ServiceBindingCallback, DeclarationVisitor, DateSelectionListener, FontCallback, OnApplyWindowInsetsListener, ContentInfoSource, MenuPresenter.Callback, SessionExpiredListener, ErrorCallback, FunctionCopyBuilder, FutureCallback {
	/**
	 * Used by the kind 1 constructor when the reflective provider lookup throws, so the composite
	 * always has two non-null entries.
	 */
	public static final BuiltInInfoFactory FALLBACK_INFO_FACTORY = new BuiltInInfoFactory((byte) 1);
	/**
	 * Placed after the base handlers in the chain built for kind 2.
	 */
	public static final FallbackTypeHandler EXTRA_HANDLER = new FallbackTypeHandler((byte) 19);
	/**
	 * Written once by each constructor and never changed; toString reads it to decide how to
	 * describe the holder.
	 */
	public final byte kind;
	/**
	 * The single object every role works on; its runtime type must match the cast in the called
	 * method, and it stays null for kinds 10 and 28.
	 */
	public Object value;

	/**
	 * Creates the value for kinds that need no outside object; any kind not listed, including
	 * those used by the other constructors, gets a fresh empty HashMap, which is what
	 * getOrCreateLogger requires.
	 */
	public TypedHolder(byte kind) {
		this.kind = kind;
		switch (kind) {
		case 1: {
			MessageInfoProvider descriptorProvider;
			try {
				// Looks up the static getInstance method by name and calls it with no receiver;
				// any Exception, such as the class being absent at run time, falls through to the
				// fallback factory instead of failing construction.
				descriptorProvider = (MessageInfoProvider) Class.forName("androidx.glance.appwidget.protobuf.DescriptorMessageInfoFactory")
						.getDeclaredMethod("getInstance", null).invoke(null, null);
			} catch (Exception e) {
				descriptorProvider = FALLBACK_INFO_FACTORY;
			}
			// The built-in instance is listed first and the descriptor-based or fallback provider
			// second; the composite receives this array directly.
			MessageInfoProvider[] providers = {BuiltInInfoFactory.INSTANCE, descriptorProvider};
			CompositeInfoProvider composite = new CompositeInfoProvider();
			composite.providers = providers;
			this.value = composite;
			return;
		}
		case 2: {
			TypeHandler[] handlers = {DefaultTypeHandlers.BASE, EXTRA_HANDLER};
			this.value = new MultiTypeHandler(handlers);
			return;
		}
		// Kind 10 leaves value null, so every method that casts and dereferences it would throw
		// until value is assigned from outside.
		case 10:
			return;
		case 20:
			this.value = new ValueStore();
			return;
		case 28:
			this.value = null;
			return;
		default:
			this.value = new HashMap<>();
			return;
		}
	}

	/**
	 * Wraps a basic ActivityOptions under kind 3 through the generic two-argument constructor.
	 */
	public static TypedHolder fromBasicOptions() {
		return new TypedHolder(ActivityOptions.makeBasic(), (byte) 3);
	}

	/**
	 * The copy-builder setters below ignore their arguments and return this, so build just returns
	 * the stored value cast to BuiltFunction, unchanged by any earlier setter calls.
	 */
	@Override
	public FunctionDeclaration build() {
		return (BuiltFunction) this.value;
	}

	@Override
	public FunctionCopyBuilder keepOriginal() {
		return this;
	}

	/**
	 * Keeps one LoggerAdapter per name in the HashMap held in value; the first request for a name
	 * creates it, and later requests with the same name return that same adapter.
	 */
	@Override
	public LogSink getOrCreateLogger(String s) {
		// Fast path: a name that already has an adapter is returned without creating a new one.
		LoggerAdapter logger;
		// Every map access locks the map itself, because HashMap is not thread-safe.
		synchronized (((HashMap) this.value)) {
			logger = (LoggerAdapter) ((HashMap) this.value).get(s);
		}
		if (logger != null) {
			return logger;
		}
		// Looks the name up again under the lock, because another thread may have added it between
		// the first check and this block; without the recheck two adapters could be created for
		// one name.
		synchronized (((HashMap) this.value)) {
			logger = (LoggerAdapter) ((HashMap) this.value).get(s);
			if (logger == null) {
				// Global logging setup runs once per process, guarded by the class lock and the
				// static flag, and only just before the first adapter is created.
				synchronized (LogSetup.class) {
					if (!LogSetup.initialized) {
						LogSetup.initialized = true;
						LogSetup.configure();
					}
				}
				logger = new LoggerAdapter(Logger.getLogger(s));
				((HashMap) this.value).put(s, logger);
			}
		}
		return logger;
	}

	/**
	 * Completes the future held in value with the whole Response; Retrofit calls this for error
	 * HTTP statuses too, so callers must check the status themselves.
	 */
	@Override
	public void onResponse(retrofit2.Call call, retrofit2.Response response) {
		((CompletableFuture) this.value).complete(response);
	}

	/**
	 * getClass on the builder acts only as a null check, raising NullPointerException for a null
	 * output before any rendering.
	 */
	@Override
	public Object renderName(SimpleDeclaration descriptor, Object out) {
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		DeclarationRenderer renderer = (DeclarationRenderer) this.value;
		renderer.appendName(descriptor, builder, true);
		return Unit.INSTANCE;
	}

	@Override
	public FunctionCopyBuilder setModality(Modality modality) {
		return this;
	}

	@Override
	public FunctionCopyBuilder keepSource() {
		return this;
	}

	/**
	 * A successful result calls back into the client with one of its own fields; a failure is
	 * passed to the client's connection-failure listener only if one is set, otherwise it is
	 * dropped silently.
	 */
	@Override
	public void handleResult(ConnectionResult outcome) {
		boolean success = outcome.isSuccess();
		com.google.android.gms.common.internal.a client = (com.google.android.gms.common.internal.a) this.value;
		if (success) {
			client.m(null, client.O);
			return;
		}
		ConnectionReporter reporter = client.G;
		if (reporter != null) {
			((BaseGmsClient.BaseOnConnectionFailedListener) reporter.listener).onConnectionFailed(outcome);
		}
	}

	/**
	 * Only null-checks the return type; nothing is stored.
	 */
	@Override
	public FunctionCopyBuilder setReturnType(TypeReference returnType) {
		returnType.getClass();
		return this;
	}

	/**
	 * Reports a failed image load to the asset loader's listener as an ExportException with a
	 * fixed error code.
	 */
	@Override
	public void onFailure(Throwable th) {
		((ImageAssetLoader) this.value).listener.onError(ExportException.createForAssetLoader(th, 2000));
	}

	@Override
	public Object renderReceiver(VariableDeclaration receiver, Object out) {
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		DeclarationRenderer renderer = (DeclarationRenderer) this.value;
		renderer.appendVariable(receiver, builder);
		return Unit.INSTANCE;
	}

	@Override
	public FunctionCopyBuilder keepAnnotations() {
		return this;
	}

	@Override
	public Object renderFunction(FunctionDeclaration function, Object out) {
		renderFunctionDeclaration(function, (StringBuilder) out);
		return Unit.INSTANCE;
	}

	@Override
	public FunctionCopyBuilder setOwner(Declaration owner) {
		return this;
	}

	/**
	 * Axis values of 8 or more get the weekly-average label; smaller values are treated as 1-based
	 * day positions from the calendar's first day of week.
	 */
	@Override
	public String getFormattedValue(float rangeMax, com.github.mikephil.charting.components.AxisBase axis) {
		CaloriesBarChart chart = (CaloriesBarChart) this.value;
		if (rangeMax >= 8.0f) {
			return chart.getContext().getString(R.string.calendar_ratings_weekly_average);
		}
		Calendar calendar = chart.firstWeekDay;
		// Field 7 is Calendar.DAY_OF_WEEK. With Monday (2) as the first day, an axis value of 1
		// sets day 2 (Monday) and yields "M", and 3 sets Wednesday and yields "W". This call
		// mutates the chart's shared calendar.
		calendar.set(7, calendar.getFirstDayOfWeek() + ((int) rangeMax) - 1);
		return chart.weekdayFormatter.format(chart.firstWeekDay.getTime()).substring(0, 1).toUpperCase(Locale.ROOT);
	}

	/**
	 * Builds a class header in the form modifiers, keyword, name, type parameters, primary
	 * constructor, supertypes, where clause; when the options start from the name, the modifiers
	 * and keyword are skipped.
	 */
	@Override
	public Object renderClass(ClassDeclaration klass, Object out) {
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		DeclarationRenderer renderer = (DeclarationRenderer) this.value;
		RendererOptions options = renderer.options;
		// Enum entries get no visibility, type parameters, constructor or supertypes; later steps
		// check this flag.
		boolean enumEntry = klass.getKind() == ClassKind.ENUM_ENTRY;
		if (!options.startsFromName()) {
			List contextReceivers = klass.getContextReceivers();
			contextReceivers.getClass();
			renderer.appendContextReceivers(builder, contextReceivers);
			renderer.appendAnnotations(builder, klass, null);
			if (!enumEntry) {
				Visibility visibility = klass.getVisibility();
				visibility.getClass();
				renderer.appendVisibility(visibility, builder);
			}
			// Modality is left out where it is implied: abstract for interfaces and final for
			// singleton kinds such as objects.
			if ((klass.getKind() != ClassKind.INTERFACE || klass.getModality() != Modality.ABSTRACT) && (!klass.getKind().isSingleton() || klass.getModality() != Modality.FINAL)) {
				Modality modality = klass.getModality();
				modality.getClass();
				renderer.appendModality(modality, builder, DeclarationRenderer.defaultModality(klass));
			}
			renderer.appendMemberModifiers(klass, builder);
			renderer.appendModifier(builder, options.getModifiers().contains(ModifierKind.INNER) && klass.isInner(), "inner");
			renderer.appendModifier(builder, options.getModifiers().contains(ModifierKind.DATA) && klass.isData(), "data");
			renderer.appendModifier(builder, options.getModifiers().contains(ModifierKind.INLINE) && klass.isInline(), "inline");
			renderer.appendModifier(builder, options.getModifiers().contains(ModifierKind.VALUE) && klass.isValue(), "value");
			renderer.appendModifier(builder, options.getModifiers().contains(ModifierKind.FUN) && klass.isFun(), "fun");
			String keyword;
			if (klass.isCompanionObject()) {
				keyword = "companion object";
			} else {
				// Maps the ClassKind ordinal to its keyword in declaration order; any other
				// ordinal ends through Unreachable.fail, and the method returns null instead of
				// Unit.
				switch (klass.getKind().ordinal()) {
				case 0:
					keyword = "class";
					break;
				case 1:
					keyword = "interface";
					break;
				case 2:
					keyword = "enum class";
					break;
				case 3:
					keyword = "enum entry";
					break;
				case 4:
					keyword = "annotation class";
					break;
				case 5:
					keyword = "object";
					break;
				default:
					Unreachable.fail();
					return null;
				}
			}
			builder.append(renderer.keyword(keyword));
		}
		// Ordinary classes print their name directly, while companion objects may print "of Owner"
		// and print their own name only when it differs from the default companion name or debug
		// mode is on.
		if (!DescriptorChecks.isCompanion(klass)) {
			if (!options.startsFromName()) {
				DeclarationRenderer.appendSpace(builder);
			}
			renderer.appendName(klass, builder, true);
		} else {
			OptionValue companionOwner = options.companionOwnerOption;
			// The property taken from the table is only null-checked; the decision reads the
			// option value's Boolean.
			OptionProperty companionOwnerProperty = RendererOptions.PROPERTIES[31];
			companionOwner.getClass();
			companionOwnerProperty.getClass();
			if ((Boolean) companionOwner.value) {
				if (options.startsFromName()) {
					// When rendering starts from the name, the keyword was skipped above, so
					// "companion object" is added here to keep the owner clause readable.
					builder.append("companion object");
				}
				DeclarationRenderer.appendSpace(builder);
				Declaration container = klass.getContainer();
				if (container != null) {
					builder.append("of ");
					Name name = container.getName();
					name.getClass();
					builder.append(renderer.renderName(name, false));
				}
			}
			if (options.isDebugMode() || !Intrinsics.areEqual(klass.getName(), SpecialNames.DEFAULT_NAME_FOR_COMPANION_OBJECT)) {
				if (!options.startsFromName()) {
					DeclarationRenderer.appendSpace(builder);
				}
				Name name = klass.getName();
				name.getClass();
				builder.append(renderer.renderName(name, true));
			}
		}
		if (!enumEntry) {
			List typeParameters = klass.getDeclaredTypeParameters();
			typeParameters.getClass();
			renderer.appendTypeParameters(builder, typeParameters, false);
			renderer.appendCapturedTypeParameters(klass, builder);
			// Singleton kinds have no primary constructor to show, so this block runs only for
			// classes, interfaces and similar kinds.
			if (!klass.getKind().isSingleton()) {
				OptionValue primaryConstructorOption = options.primaryConstructorOption;
				OptionProperty primaryConstructorProperty = RendererOptions.PROPERTIES[7];
				primaryConstructorOption.getClass();
				primaryConstructorProperty.getClass();
				if ((Boolean) primaryConstructorOption.value) {
					ConstructorDeclaration constructor = klass.getPrimaryConstructor();
					if (constructor != null) {
						builder.append(" ");
						renderer.appendAnnotations(builder, constructor, null);
						Visibility visibility = constructor.getVisibility();
						visibility.getClass();
						renderer.appendVisibility(visibility, builder);
						builder.append(renderer.keyword("constructor"));
						List parameters = constructor.getValueParameters();
						parameters.getClass();
						renderer.appendValueParameters(builder, parameters, constructor.hasStableParameterNames());
					}
				}
			}
			OptionValue hideSuperTypes = options.hideSuperTypesOption;
			OptionProperty hideSuperTypesProperty = RendererOptions.PROPERTIES[22];
			hideSuperTypes.getClass();
			hideSuperTypesProperty.getClass();
			// Supertypes are hidden when the option says so or the class's default type passes
			// isBuiltinDefault.
			if (!(Boolean) hideSuperTypes.value && !TypeChecks.isBuiltinDefault(klass.getDefaultType())) {
				Collection supertypes = klass.getTypeConstructor().getSupertypes();
				supertypes.getClass();
				// A lone supertype that is Any is omitted. For example, supertypes [Any] print
				// nothing, while [Base, Comparable] print " : Base, Comparable".
				if (!supertypes.isEmpty() && (supertypes.size() != 1 || !TypeChecks.isAnyType((TypeReference) supertypes.iterator().next()))) {
					DeclarationRenderer.appendSpace(builder);
					builder.append(": ");
					builder.append(CollectionUtils.joinToString((Iterable) supertypes, ", ", null, null, new RendererLambda(renderer, (byte) 1), 6));
				}
			}
			renderer.appendWhereClause(builder, typeParameters);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Replaces any earlier insets callback before adding a new one built from the latest insets,
	 * so the sheet never holds more than one stale callback; the insets are returned unchanged.
	 */
	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		SheetDialog dialog = (SheetDialog) this.value;
		if (dialog.insetsCallback != null) {
			dialog.behavior.removeBottomSheetCallback(dialog.insetsCallback);
		}
		dialog.insetsCallback = new InsetsCallback(dialog.container, insets);
		dialog.insetsCallback.attach(dialog.getWindow());
		BottomSheetBehavior behavior = dialog.behavior;
		InsetsCallback callback = dialog.insetsCallback;
		behavior.addBottomSheetCallback(callback);
		return insets;
	}

	@Override
	public FunctionCopyBuilder setName(Name name) {
		return this;
	}

	/**
	 * Prints "package-fragment" and its qualified name, plus " in " and the container when the
	 * options ask for it.
	 */
	@Override
	public Object renderPackageFragment(PackageFragment fragment, Object out) {
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		DeclarationRenderer renderer = (DeclarationRenderer) this.value;
		renderer.getClass();
		QualifiedName fqName = fragment.fqName;
		builder.append(renderer.keyword("package-fragment"));
		NameParts parts = fqName.parts;
		parts.getClass();
		String l = renderer.formatQualifiedName(RenderingUtilsKt.renderFqName(NameParts.segments(parts)));
		// An empty formatted name, such as for the root package, adds neither the space nor a
		// name.
		if (l.length() > 0) {
			builder.append(" ");
			builder.append(l);
		}
		if (renderer.options.renderContainer()) {
			StringBuilder append2 = builder.append(" in ");
			renderer.appendName(fragment.getContainer(), append2, false);
		}
		return Unit.INSTANCE;
	}

	@Override
	public ContentInfo getContentInfo() {
		return (ContentInfo) this.value;
	}

	/**
	 * Returns true whether or not the window has a callback, so the sub-menu open is treated as
	 * handled even when nothing is notified.
	 */
	@Override
	public boolean onOpenSubMenu(MenuBuilder menu) {
		Window.Callback callback = ((ActivityDelegate) this.value).window.getCallback();
		if (callback != null) {
			callback.onMenuOpened(108, menu);
			return true;
		}
		return true;
	}

	/**
	 * Renders annotations, visibility, platform modifiers, the constructor keyword, an optional
	 * class name with type parameters, the value parameters, and for secondary constructors an
	 * optional delegation to the primary one.
	 */
	@Override
	public Object renderConstructor(ConstructorDeclaration constructor, Object out) {
		boolean primary = constructor.isPrimary;
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		DeclarationRenderer renderer = (DeclarationRenderer) this.value;
		renderer.getClass();
		renderer.appendAnnotations(builder, constructor, null);
		RendererOptions options = renderer.options;
		boolean visibilityRendered = false;
		// Visibility is skipped for constructors of sealed classes unless the options force it;
		// the returned flag records whether anything was printed.
		if (options.forceConstructorVisibility() || constructor.getConstructedClass().getModality() != Modality.SEALED) {
			Visibility visibility = constructor.getVisibility();
			visibility.getClass();
			visibilityRendered = renderer.appendVisibility(visibility, builder);
		}
		renderer.appendPlatformModifiers(constructor, builder);
		OptionValue keywordOption = options.constructorKeywordOption;
		OptionProperty[] properties = RendererOptions.PROPERTIES;
		OptionProperty keywordProperty = properties[40];
		keywordOption.getClass();
		keywordProperty.getClass();
		// The keyword is dropped only for a primary constructor with no printed visibility and the
		// option off. For example, a private primary constructor still prints "private
		// constructor".
		boolean renderKeyword = (Boolean) keywordOption.value || !primary || visibilityRendered;
		if (renderKeyword) {
			builder.append(renderer.keyword("constructor"));
		}
		ClassDeclaration klass = constructor.getContainingDeclaration();
		klass.getClass();
		if (options.renderConstructorClassName()) {
			if (renderKeyword) {
				builder.append(" ");
			}
			renderer.appendName(klass, builder, true);
			renderer.appendTypeParameters(builder, constructor.getTypeParameters(), false);
		}
		List parameters = constructor.getValueParameters();
		parameters.getClass();
		renderer.appendValueParameters(builder, parameters, constructor.hasStableParameterNames());
		OptionValue delegationOption = options.delegationCallOption;
		OptionProperty delegationProperty = properties[15];
		delegationOption.getClass();
		delegationProperty.getClass();
		// Secondary constructors can show a ": this(...)" clause listing the primary constructor's
		// parameters.
		if ((Boolean) delegationOption.value && !primary) {
			CallableDeclaration primaryConstructor = klass.getPrimaryConstructor();
			if (primaryConstructor != null) {
				List primaryParameters = primaryConstructor.getValueParameters();
				ArrayList required = new ArrayList();
				Iterator it = primaryParameters.iterator();
				while (it.hasNext()) {
					Object next = it.next();
					ValueParameter parameter = (ValueParameter) next;
					// Only parameters without default values and without vararg types are listed,
					// because only those must be passed in the delegating call; if none remain, no
					// clause is printed.
					if (!parameter.declaresDefaultValue() && parameter.varargElementType == null) {
						required.add(next);
					}
				}
				if (!required.isEmpty()) {
					builder.append(" : ");
					builder.append(renderer.keyword("this"));
					builder.append(CollectionUtils.joinToString(required, ", ", "(", ")", new RendererLambda(renderer, (byte) 2), 24));
				}
			}
		}
		if (options.renderConstructorClassName()) {
			renderer.appendWhereClause(builder, constructor.getTypeParameters());
		}
		return Unit.INSTANCE;
	}

	@Override
	public FunctionCopyBuilder keepReceiver() {
		return this;
	}

	/**
	 * Builds an audio or text track title from the display name of its language and its role
	 * flags, falling back to the format's label and then to an empty string.
	 */
	public String formatLocaleTitle(Format format) {
		String language = format.language;
		String label = format.label;
		String displayName;
		// An empty language or the BCP 47 "und" (undetermined) tag yields no language name.
		if (!TextUtils.isEmpty(language) && !"und".equals(language)) {
			Locale locale = Locale.forLanguageTag(language);
			Locale displayLocale = Locale.getDefault(Locale.Category.DISPLAY);
			displayName = locale.getDisplayName(displayLocale);
			if (!TextUtils.isEmpty(displayName)) {
				try {
					// Upper-cases only the first code point, so "english" becomes "English" even
					// when the first character is a surrogate pair; an IndexOutOfBoundsException
					// keeps the name as it was.
					int offsetByCodePoints = displayName.offsetByCodePoints(0, 1);
					displayName = displayName.substring(0, offsetByCodePoints).toUpperCase(displayLocale)
							+ displayName.substring(offsetByCodePoints);
				} catch (IndexOutOfBoundsException unused) {
				}
			} else {
				displayName = "";
			}
		} else {
			displayName = "";
		}
		String joined = joinNonEmpty(displayName, buildFlagsSuffix(format));
		// The joined name and flags win; the label is used only when both are empty.
		return TextUtils.isEmpty(joined) ? TextUtils.isEmpty(label) ? "" : label : joined;
	}

	/**
	 * Turns the role flag bits into a joined list of localized labels, in the order auto, default,
	 * forced, dub; an unset bit adds nothing.
	 */
	public String buildFlagsSuffix(Format format) {
		Resources resources = (Resources) this.value;
		int roleFlags = format.roleFlags;
		String str;
		if ((roleFlags & 2) != 0) {
			str = resources.getString(R.string.selection_option_flag_auto);
		} else {
			str = "";
		}
		if ((roleFlags & 4) != 0) {
			str = joinNonEmpty(str, resources.getString(R.string.selection_option_flag_default));
		}
		if ((roleFlags & 8) != 0) {
			str = joinNonEmpty(str, resources.getString(R.string.selection_option_flag_forced));
		}
		// Either of the two bits in 0x440 adds the dub label once.
		if ((roleFlags & 0x440) != 0) {
			return joinNonEmpty(str, resources.getString(R.string.selection_option_flag_dub));
		}
		return str;
	}

	/**
	 * Builds the selection label for a track: resolution and bitrate for video, language, channel
	 * layout and bitrate for audio, and the language title otherwise. If that label is empty, it
	 * falls back to a language or generic description.
	 */
	public String buildDetailsText(Format format) {
		Resources resources = (Resources) this.value;
		String mimeType = format.sampleMimeType;
		int bitrate = format.bitrate;
		int channelCount = format.channelCount;
		int height = format.height;
		int width = format.width;
		String codecs = format.codecs;
		int trackType = MimeTypes.getTrackType(mimeType);
		// When the mime type gives no track type, the codec list is scanned for a video codec
		// first and an audio codec second; only then do dimensions or audio fields decide.
		if (trackType == -1) {
			// Without a known mime type the codecs decide whether this is video or audio
			String videoType = null;
			if (codecs != null) {
				// Splits on commas with optional surrounding spaces, so "avc1.64001F, mp4a.40.2"
				// gives two entries; an empty codecs string gives none.
				String[] codecList = TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1);
				for (String codec : codecList) {
					String mediaType = MimeTypes.getMediaMimeType(codec);
					if (mediaType != null && MimeTypes.isVideo(mediaType)) {
						videoType = mediaType;
						break;
					}
				}
			}
			if (videoType == null) {
				String audioType = null;
				if (codecs != null) {
					String[] codecList = TextUtils.isEmpty(codecs) ? new String[0] : codecs.trim().split("(\\s*,\\s*)", -1);
					for (String codec : codecList) {
						String mediaType = MimeTypes.getMediaMimeType(codec);
						if (mediaType != null && MimeTypes.isAudio(mediaType)) {
							audioType = mediaType;
							break;
						}
					}
				}
				if (audioType == null) {
					// Any known width or height means video (2); with no dimensions, a known
					// channel count or sample rate means audio (1); with none of these, the type
					// stays unknown.
					if (width != -1 || height != -1) {
						trackType = 2;
					} else if (channelCount == -1 && format.sampleRate == -1) {
						trackType = -1;
					} else {
						trackType = 1;
					}
				} else {
					trackType = 1;
				}
			} else {
				trackType = 2;
			}
		}
		String string;
		if (trackType == 2) {
			// Bitrate is shown in megabits, for example 2500000 becomes 2.5 in the resource
			// string, and the resolution appears only when both width and height are known.
			string = joinNonEmpty(buildFlagsSuffix(format),
					width != -1 && height != -1 ? resources.getString(R.string.exo_track_resolution, Integer.valueOf(width), Integer.valueOf(height)) : "",
					bitrate != -1 ? resources.getString(R.string.sh_exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f)) : "");
		} else if (trackType == 1) {
			// Channel count picks the layout label: 1 mono, 2 stereo, 6 or 7 the 5.1 label, 8 the
			// 7.1 label, any other count of 3 or more the generic surround label, and unknown or
			// below 1 nothing.
			string = joinNonEmpty(formatLocaleTitle(format),
					channelCount != -1 && channelCount >= 1
					? channelCount != 1
					? channelCount != 2
					? channelCount != 6 && channelCount != 7
					? channelCount != 8 ? resources.getString(R.string.exo_track_surround) : resources.getString(R.string.exo_track_surround_7_point_1)
					: resources.getString(R.string.exo_track_surround_5_point_1)
					: resources.getString(R.string.exo_track_stereo)
					: resources.getString(R.string.exo_track_mono)
					: "",
					bitrate != -1 ? resources.getString(R.string.sh_exo_track_bitrate, Float.valueOf(bitrate / 1000000.0f)) : "");
		} else {
			string = formatLocaleTitle(format);
		}
		// An empty label falls back to a description naming the raw language tag if it is not
		// blank, and to the generic description otherwise.
		if (!string.isEmpty()) {
			return string;
		}
		String language = format.language;
		if (language != null && !language.trim().isEmpty()) {
			return resources.getString(R.string.selection_option_description_language, language);
		}
		return resources.getString(R.string.selection_option_description_generic);
	}

	/**
	 * Joins the non-empty strings pairwise through the list-item resource format, so three parts
	 * become item(item(a, b), c); empty parts are skipped and no arguments give "".
	 */
	public String joinNonEmpty(String... strArr) {
		String str = "";
		for (String str2 : strArr) {
			if (!str2.isEmpty()) {
				if (TextUtils.isEmpty(str)) {
					str = str2;
				} else {
					str = ((Resources) this.value).getString(R.string.exo_item_list, str, str2);
				}
			}
		}
		return str;
	}

	@Override
	public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
		((ActivityDelegate) this.value).onMenuClosed(menu);
	}

	/**
	 * Releases every frame in the host's frame queue.
	 */
	public void releaseFrames() {
		((VideoFrameHost) this.value).frameQueue.releaseAll();
	}

	@Override
	public int getFlags() {
		return ContentInfoCalls.getFlags((ContentInfo) this.value);
	}

	/**
	 * Stores the requested position in the shared seek state, then posts a message to the
	 * session's handler, which does the seek itself on its own thread.
	 */
	public void seekTo(long positionMs) {
		MediaPlayerSession player = (MediaPlayerSession) this.value;
		SeekState seekState = player.seekState;
		// Negative positions are rejected except Long.MIN_VALUE + 1, which the check lets through
		// as its one allowed negative value.
		Assertions.checkArgument(positionMs >= 0L || positionMs == -9223372036854775807L);
		seekState.positionMs = positionMs;
		ProcessingSession controller = player.session;
		controller.getClass();
		// verifyThread runs before the message is posted, so a call from the wrong thread fails
		// after the position has already been written.
		controller.verifyThread();
		androidx.media3.common.util.HandlerWrapper wrapper = controller.messageHandler;
		wrapper.getClass();
		androidx.media3.common.util.HandlerWrapper.Message pending = wrapper.obtainMessage(4, 0, 0, null);
		// (SystemHandlerWrapper's pooled message, through the public HandlerWrapper.)
		pending.sendToTarget();
	}

	@Override
	public ClipData getClipData() {
		return ContentInfoCalls.getClip((ContentInfo) this.value);
	}

	/**
	 * Renders a function header: context receivers, annotations and modifiers, "fun", type
	 * parameters, receiver, name, parameters, return type and where clause. Modifiers are dropped
	 * when the options skip them, and everything before the name is dropped when they start from
	 * the name.
	 */
	public void renderFunctionDeclaration(FunctionDeclaration function, StringBuilder builder) {
		builder.getClass();
		DeclarationRenderer renderer = (DeclarationRenderer) this.value;
		RendererOptions options = renderer.options;
		if (!options.startsFromName()) {
			if (!options.skipModifiers()) {
				List contextReceivers = function.getContextReceivers();
				contextReceivers.getClass();
				renderer.appendContextReceivers(builder, contextReceivers);
				renderer.appendAnnotations(builder, function, null);
				Visibility visibility = function.getVisibility();
				visibility.getClass();
				renderer.appendVisibility(visibility, builder);
				renderer.appendFunctionModality(function, builder);
				if (options.renderAllModifiers()) {
					renderer.appendMemberModifiers(function, builder);
				}
				renderer.appendOverrideMarker(function, builder);
				if (options.renderAllModifiers()) {
					// An inherited operator or infix flag is shown only when the options ask for it
					boolean operator;
					if (function.isOperator()) {
						Collection overridden = function.getOverridden();
						overridden.getClass();
						boolean overridesOperator = false;
						for (Object candidate : overridden) {
							if (((FunctionDeclaration) candidate).isOperator()) {
								overridesOperator = true;
								break;
							}
						}
						// For example, an operator function that overrides another operator prints
						// "operator" only when the option to always render inherited modifiers is
						// on; one that overrides no operator always prints it.
						operator = !overridesOperator || options.alwaysRenderInheritedModifiers();
					} else {
						operator = false;
					}
					boolean infix = false;
					if (function.isInfix()) {
						Collection overridden = function.getOverridden();
						overridden.getClass();
						boolean overridesInfix = false;
						for (Object candidate : overridden) {
							if (((FunctionDeclaration) candidate).isInfix()) {
								overridesInfix = true;
								break;
							}
						}
						infix = !overridesInfix || options.alwaysRenderInheritedModifiers();
					}
					renderer.appendModifier(builder, function.isTailrec(), "tailrec");
					renderer.appendModifier(builder, function.isSuspend(), "suspend");
					renderer.appendModifier(builder, function.isInline(), "inline");
					renderer.appendModifier(builder, infix, "infix");
					renderer.appendModifier(builder, operator, "operator");
				} else {
					// With the reduced modifier set, only "suspend" is kept among the
					// function-kind modifiers.
					renderer.appendModifier(builder, function.isSuspend(), "suspend");
				}
				renderer.appendPlatformModifiers(function, builder);
				if (options.isDebugMode()) {
					if (function.isHiddenToOvercomeSignatureClash()) {
						builder.append("/*isHiddenToOvercomeSignatureClash*/ ");
					}
					if (function.isHiddenForResolutionEverywhereBesideSupercalls()) {
						builder.append("/*isHiddenForResolutionEverywhereBesideSupercalls*/ ");
					}
				}
			}
			builder.append(renderer.keyword("fun"));
			builder.append(" ");
			List typeParameters = function.getTypeParameters();
			typeParameters.getClass();
			renderer.appendTypeParameters(builder, typeParameters, true);
			renderer.appendReceiverType(function, builder);
		}
		renderer.appendName(function, builder, true);
		List parameters = function.getValueParameters();
		parameters.getClass();
		renderer.appendValueParameters(builder, parameters, function.hasStableParameterNames());
		renderer.appendReceiverSuffix(function, builder);
		TypeReference returnType = function.getReturnType();
		OptionValue hideReturnType = options.hideReturnTypeOption;
		OptionProperty[] properties = RendererOptions.PROPERTIES;
		OptionProperty hideReturnTypeProperty = properties[10];
		hideReturnType.getClass();
		hideReturnTypeProperty.getClass();
		// The return type is printed unless hidden. When Unit is forced or the type is null, it is
		// printed with "[NULL]" standing for null; otherwise it is printed unless it is the
		// implicit-return marker type.
		if (!(Boolean) hideReturnType.value) {
			OptionValue forceUnitReturn = options.forceUnitReturnOption;
			OptionProperty forceUnitReturnProperty = properties[9];
			forceUnitReturn.getClass();
			forceUnitReturnProperty.getClass();
			if (!(Boolean) forceUnitReturn.value && returnType != null) {
				if (!TypeChecks.isTypeOf(returnType, BuiltinTypeNames.IMPLICIT_RETURN)) {
					builder.append(": ");
					builder.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
				}
			} else {
				builder.append(": ");
				builder.append(returnType == null ? "[NULL]" : renderer.renderType(returnType));
			}
		}
		List typeParameters2 = function.getTypeParameters();
		typeParameters2.getClass();
		renderer.appendWhereClause(builder, typeParameters2);
	}

	@Override
	public FunctionCopyBuilder setValueParameters(List list) {
		return this;
	}

	/**
	 * The accessor mode picks the output: mode 0 prints modifiers, then "getter for" or "setter
	 * for" and the owning variable; mode 1 renders it as a full function; mode 2 prints nothing.
	 */
	public void renderAccessor(AccessorDeclaration accessor, StringBuilder builder, String str) {
		DeclarationRenderer renderer = (DeclarationRenderer) this.value;
		int ordinal = renderer.options.getAccessorMode().ordinal();
		if (ordinal == 0) {
			renderer.appendMemberModifiers(accessor, builder);
			builder.append(str.concat(" for "));
			renderer.appendVariable(accessor.variable, builder);
		} else if (ordinal == 1) {
			renderFunctionDeclaration(accessor, builder);
		} else if (ordinal != 2) {
			Unreachable.fail();
		}
	}

	@Override
	public int getSource() {
		return ContentInfoCalls.getSource((ContentInfo) this.value);
	}

	/**
	 * Writes a message field through the schema into the output's stream, wrapped between two
	 * calls on the output that use the same field number.
	 */
	public void writeMessageField(int i, Object obj, MessageWriterSchema schema) {
		((androidx.glance.appwidget.protobuf.f) this.value).u(i, 3);
		schema.writeTo((androidx.glance.appwidget.protobuf.a) obj, ((androidx.glance.appwidget.protobuf.f) this.value).a);
		((androidx.glance.appwidget.protobuf.f) this.value).u(i, 4);
	}

	@Override
	public Object renderGetter(GetterDeclaration getter, Object out) {
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		renderAccessor(getter, builder, "getter");
		return Unit.INSTANCE;
	}

	public void noOp() {
	}

	@Override
	public Object renderValueParameter(ValueParameter parameter, Object out) {
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		DeclarationRenderer renderer = (DeclarationRenderer) this.value;
		renderer.appendValueParameter(parameter, true, builder, true);
		return Unit.INSTANCE;
	}

	@Override
	public Object renderProperty(PropertyDeclaration property, Object out) {
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		((DeclarationRenderer) this.value).appendProperty(property, builder, true);
		return Unit.INSTANCE;
	}

	/**
	 * Completes the future exceptionally with the Retrofit failure, so waiting callers see the
	 * Throwable.
	 */
	@Override
	public void onFailure(retrofit2.Call call, Throwable th) {
		((CompletableFuture) this.value).completeExceptionally(th);
	}

	/**
	 * An empty selection is ignored and leaves the dialog open; otherwise the listener, if any, is
	 * told and the dialog is dismissed.
	 */
	@Override
	public void notifyDatesSelected(Date clickedDate, List selectedDates) {
		CalendarDialog calendarDialog = (CalendarDialog) this.value;
		selectedDates.getClass();
		if (!selectedDates.isEmpty()) {
			DateSelectionListener onDatesSelectedListener = calendarDialog.getListener();
			if (onDatesSelectedListener != null) {
				onDatesSelectedListener.onSelectionChanged(clickedDate, selectedDates);
			}
			calendarDialog.dismiss();
		}
	}

	@Override
	public void onSessionExpired() {
		((FragmentSessionExpired) this.value).logout(true);
	}

	@Override
	public Object renderImportName(Declaration declaration, Object out) {
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		builder.append(declaration.getName());
		return Unit.INSTANCE;
	}

	/**
	 * Clears the loading state, then reports a generic error code; the given exception is not
	 * passed on.
	 */
	@Override
	public void onError(Exception error) {
		EditProfileActivity activity = (EditProfileActivity) this.value;
		activity.setLoading(false);
		activity.onError(new DefaultErrorWrapper(ErrorCode.GENERIC));
	}

	@Override
	public FunctionCopyBuilder setKind(int callableKind) {
		// 0 stands for a missing kind
		if (callableKind == 0) {
			// throw null raises a NullPointerException.
			throw null;
		}
		return this;
	}

	/**
	 * Turns a loaded bitmap into a raw-image format with full-range sRGB BT.709 color, reports it
	 * to the listener, and queues a frame task for the bitmap on the loader's executor.
	 */
	@Override
	public void onSuccess(Object result) {
		Bitmap bitmap = (Bitmap) result;
		ImageAssetLoader loader = (ImageAssetLoader) this.value;
		// Marks the loader as halfway done once decoding has succeeded.
		loader.progress = 50;
		Format.Builder formatBuilder = new Format.Builder();
		formatBuilder.setHeight(bitmap.getHeight());
		formatBuilder.setWidth(bitmap.getWidth());
		formatBuilder.setSampleMimeType(MimeTypes.normalizeMimeType("image/raw"));
		formatBuilder.setColorInfo(ColorInfo.SRGB_BT709_FULL);
		Format format = formatBuilder.build();
		Format outputFormat;
		// Ultra HDR output is used only when enabled, on API 34 or later, and when the bitmap
		// carries a gainmap; the listener still receives the plain raw format, and only the queued
		// task gets the HDR one.
		if (loader.ultraHdrEnabled && Build.VERSION.SDK_INT >= 34 && bitmap.hasGainmap()) {
			Format.Builder hdrBuilder = format.buildUpon();
			hdrBuilder.setSampleMimeType(MimeTypes.normalizeMimeType("image/jpeg_r"));
			outputFormat = hdrBuilder.build();
		} else {
			outputFormat = format;
		}
		try {
			loader.listener.onOutputFormat(2, format);
			loader.executor.submit(new FrameTask(this, bitmap, outputFormat, (byte) 11));
		} catch (RuntimeException e) {
			loader.listener.onError(ExportException.createForAssetLoader(e, 1000));
		}
	}

	@Override
	public FunctionCopyBuilder setOriginal(ValueHolder original) {
		return this;
	}

	@Override
	public FunctionCopyBuilder keepTypeParameters() {
		return this;
	}

	/**
	 * Only clears the loading state; success and error are handled elsewhere.
	 */
	@Override
	public void onFinished() {
		EditProfileActivity activity = (EditProfileActivity) this.value;
		activity.setLoading(false);
	}

	@Override
	public Object renderSetter(SetterDeclaration setter, Object out) {
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		renderAccessor(setter, builder, "setter");
		return Unit.INSTANCE;
	}

	@Override
	public FunctionCopyBuilder keepHiddenFlags() {
		return this;
	}

	/**
	 * Kind 18 holders print their wrapped content info inside "ContentInfoCompat{...}"; every
	 * other kind uses the default Object form.
	 */
	@Override
	public String toString() {
		switch (kind) {
		case 18:
			return "ContentInfoCompat{" + (ContentInfo) this.value + "}";
		default:
			return super.toString();
		}
	}

	@Override
	public FunctionCopyBuilder keepOverrides() {
		return this;
	}

	@Override
	public FunctionCopyBuilder setReceiverParameter(ReceiverParameter receiver) {
		receiver.getClass();
		return this;
	}

	/**
	 * The view is refreshed only when the font holder accepts the loaded typeface.
	 */
	@Override
	public void onTypefaceLoaded(Typeface typeface) {
		FontHolder fontHolder = (FontHolder) this.value;
		if (fontHolder.applyTypeface(typeface)) {
			fontHolder.refresh(false);
		}
	}

	/**
	 * Same layout as the package-fragment form, using the "package" keyword and naming the module
	 * after " in context of ".
	 */
	@Override
	public Object renderPackageDirective(PropertyDelegates p, Object out) {
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		DeclarationRenderer renderer = (DeclarationRenderer) this.value;
		renderer.getClass();
		QualifiedName fqName = p.fqName;
		builder.append(renderer.keyword("package"));
		NameParts parts = fqName.parts;
		parts.getClass();
		String l = renderer.formatQualifiedName(RenderingUtilsKt.renderFqName(NameParts.segments(parts)));
		if (l.length() > 0) {
			builder.append(" ");
			builder.append(l);
		}
		if (renderer.options.renderContainer()) {
			StringBuilder append2 = builder.append(" in context of ");
			renderer.appendName(p.module, append2, false);
		}
		return Unit.INSTANCE;
	}

	/**
	 * Prints "typealias Name<T> = Underlying" after annotations, visibility and modifiers.
	 */
	@Override
	public Object renderTypeAlias(TypeAliasDeclaration alias, Object out) {
		StringBuilder builder = (StringBuilder) out;
		builder.getClass();
		DeclarationRenderer renderer = (DeclarationRenderer) this.value;
		renderer.getClass();
		renderer.appendAnnotations(builder, alias, null);
		Visibility visibility = alias.visibility;
		visibility.getClass();
		renderer.appendVisibility(visibility, builder);
		renderer.appendMemberModifiers(alias, builder);
		builder.append(renderer.keyword("typealias"));
		builder.append(" ");
		renderer.appendName(alias, builder, true);
		renderer.appendTypeParameters(builder, alias.getDeclaredTypeParameters(), false);
		renderer.appendCapturedTypeParameters(alias, builder);
		builder.append(" = ").append(renderer.renderType(alias.getUnderlyingType()));
		return Unit.INSTANCE;
	}

	@Override
	public FunctionCopyBuilder setVisibility(Visibility visibility) {
		visibility.getClass();
		return this;
	}

	/**
	 * Stores a non-null client under kind 9; a null argument fails here rather than later in
	 * handleResult.
	 */
	public TypedHolder(com.google.android.gms.common.internal.a client) {
		this.kind = 9;
		Objects.requireNonNull(client);
		this.value = client;
	}

	/**
	 * Generic form used for most roles: the caller chooses the kind and must supply a value of the
	 * type the intended role casts to.
	 */
	public TypedHolder(Object value, byte kind) {
		this.kind = kind;
		this.value = value;
	}

	/**
	 * Kind 15 holder that also links the given output back to this holder, so the two refer to
	 * each other from construction onward.
	 */
	public TypedHolder(androidx.glance.appwidget.protobuf.f output) {
		this.kind = 15;
		this.value = output;
		output.a = this;
	}

	/**
	 * Kind 21 holder for the track-label methods; resources must be non-null, and the label
	 * builders call getString on it.
	 */
	public TypedHolder(Resources resources) {
		this.kind = 21;
		resources.getClass();
		this.value = resources;
	}

	/**
	 * Builds one row of arc segments for each interval between consecutive times. Positions hold
	 * x,y pairs per keyframe, and modes choose each interval's arc mode.
	 */
	public TypedHolder(int[] modes, float[] times, float[][] positions) {
		this.kind = 7;
		// One row of arc segments per interval between consecutive times
		int segmentCount = times.length - 1;
		ArcSegment[][] segments = new ArcSegment[segmentCount][];
		// Mode 3 flips between arc modes 1 and 2 relative to the last one used. For example, modes
		// [3, 3] starting from 1 give 2 and then 1, while modes 0, 4 and 5 leave that memory
		// unchanged.
		int lastArcMode = 1;
		int arcMode = 1;
		int next;
		for (int index = 0; index < segmentCount; index = next) {
			switch (modes[index]) {
			case 0:
				arcMode = 3;
				break;
			case 1:
				lastArcMode = 1;
				arcMode = lastArcMode;
				break;
			case 2:
				lastArcMode = 2;
				arcMode = lastArcMode;
				break;
			case 3:
				lastArcMode = lastArcMode != 1 ? 1 : 2;
				arcMode = lastArcMode;
				break;
			case 4:
				arcMode = 4;
				break;
			case 5:
				arcMode = 5;
				break;
			// An unknown mode keeps the arc mode of the previous interval.
			default:
				break;
			}
			float[] start = positions[index];
			next = index + 1;
			float[] end = positions[next];
			float startTime = times[index];
			float endTime = times[next];
			// Number of x,y pairs per keyframe; for example, 4 floats give 2 segments per row,
			// pairing start[0..1] with end[0..1] and start[2..3] with end[2..3].
			int count = start.length % 2 + start.length / 2;
			ArcSegment[] row = new ArcSegment[count];
			for (int pair = 0; pair < count; pair++) {
				int xIndex = pair * 2;
				int yIndex = xIndex + 1;
				row[pair] = new ArcSegment(arcMode, startTime, endTime, start[xIndex], start[yIndex], end[xIndex], end[yIndex]);
			}
			segments[index] = row;
		}
		this.value = segments;
	}

	/**
	 * Kind 18 holder whose value is the wrapped form of a non-null platform ContentInfo, read back
	 * by the content-info getters and toString.
	 */
	public TypedHolder(ContentInfo info) {
		this.kind = 18;
		info.getClass();
		this.value = ContentInfoCalls.wrap(info);
	}
}
