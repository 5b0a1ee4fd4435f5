/*
 * Exposes a callable's annotations, supertypes, parameters, return type and type parameters
 * through soft lazy properties. Visibility, modality and the parameter list are derived from the
 * descriptor that subclasses supply through getDescriptor. Each getter invokes its lazy property
 * and null-checks the result before casting it. collectParameters builds the ordered list of
 * parameter objects, from receivers and context parameters to value parameters, each tagged with
 * its kind and its position in the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class CallableBase extends CallableContainerBase {

   public final LazySoftProperty annotationsLazy;
   public final LazySoftProperty supertypesLazy;
   public final LazySoftProperty parametersLazy;
   public final LazySoftProperty returnTypeLazy;
   public final LazySoftProperty typeParametersLazy;


   public CallableBase(
         CallableContainer callableContainer
   ) {
      super(callableContainer);

      // The initializers differ only by their kind byte, 0 to 3 here, which selects what each one
      // computes when first read.
      this.annotationsLazy = CommonUtils.createLazySoftProperty(null, new CallableInitializer(this, (byte) 0));
      this.supertypesLazy = CommonUtils.createLazySoftProperty(null, new CallableInitializer(this, (byte) 1));
      this.parametersLazy = CommonUtils.createLazySoftProperty(null, new CallableInitializer(this, (byte) 2));
      this.returnTypeLazy = CommonUtils.createLazySoftProperty(null, new CallableInitializer(this, (byte) 3));

      // Throws NullPointerException for a null container before it is captured by the
      // type-parameter initializer.
      callableContainer.getClass();

      this.typeParametersLazy = CommonUtils.createLazySoftProperty(null, new TypeParametersInitializer(this, callableContainer, (byte) 8));
   }


   @Override
   public boolean isPrivate() {
      MutableCollector descriptor = this.getDescriptor();

      return Objects2.equal(descriptor.getVisibility(), ip3.a) ? true : false;
   }


   @Override
   public List getSupertypes() {
      Object supertypeLazy = this.supertypesLazy.invoke();
      // getClass on the lazily computed value fails fast with NullPointerException if the
      // initializer produced null; the same check guards the other getters.
      supertypeLazy.getClass();
      return (List) supertypeLazy;
   }


   @Override
   public List getAnnotations() {
      Object annotationsImplied = this.annotationsLazy.invoke();
      annotationsImplied.getClass();
      return (List) annotationsImplied;
   }


   @Override
   public List getParameters() {
      Object parameters = this.parametersLazy.invoke();
      parameters.getClass();
      return (List) parameters;
   }

   @Override
   public KType getReturnType() {
      Object returnType = this.returnTypeLazy.invoke();
      returnType.getClass();
      return (KType) returnType;
   }


   @Override
   public List getTypeParameters() {
      Object typeParams = this.typeParametersLazy.invoke();
      typeParams.getClass();
      return (List) typeParams;
   }


   @Override
   public KVisibility getVisibility() {
      MutableCollector descriptor = this.getDescriptor();
      DescriptorVisibility visibility = descriptor.getVisibility();
      visibility.getClass();

      // read for its class initialization only
      AnnotationName annotationName = rf8.a;

      // Both PRIVATE and PRIVATE_TO_THIS map to KVisibility.PRIVATE; any other descriptor
      // visibility yields null.
      return visibility.equals((Object) DescriptorVisibilities.PUBLIC) ? KVisibility.PUBLIC :
            (visibility.equals((Object) DescriptorVisibilities.PROTECTED) ? KVisibility.PROTECTED :
                  (visibility.equals((Object) DescriptorVisibilities.INTERNAL) ? KVisibility.INTERNAL :
                        (visibility.equals((Object) DescriptorVisibilities.PRIVATE) || visibility.equals((Object) DescriptorVisibilities.PRIVATE_TO_THIS) ? KVisibility.PRIVATE :
                              null
                        )
                  )
            );
   }




   @Override
   public KModality getModality() {
      // A modality already held in the descriptor cache wins; otherwise it is derived from the
      // descriptor on each call.
      ReflectionCache kCallable = this.descriptorCache;
      KModality modality = kCallable.modality;


      if (modality == null) {
         MutableCollector callable = this.getDescriptor();
         Modality modality1 = callable.getModality();
         modality1.getClass();

         // The mapping follows the declaration order of Modality, so reordering that enum changes
         // the result; ordinal 2, for instance, gives OPEN.
         switch (modality1.ordinal()) {
            case 0:
               return KModality.FINAL;
            case 1:
               return KModality.SEALED;
            case 2:
               return KModality.OPEN;
            case 3:
               return KModality.ABSTRACT;
            default:
               DispatchFunction2.throwNoWhenBranch();
               return null;
         }
      }

      return modality;
   }



   public abstract rp1 getSignature();

   public abstract MutableCollector getDescriptor();


   /**
    * Entries are appended in a fixed order, and each index is the list size at insertion, so
    * indices run 0, 1, 2 without gaps. With a dispatch receiver, two context receivers, an
    * extension receiver and three value parameters, the indices are 0, then 1 and 2, then 3, then
    * 4 to 6. When includeInstance is false, only the value parameters are added, starting at 0.
    */
   public ArrayList collectParameters(boolean includeInstance) {
      MutableCollector callable = this.getDescriptor();
      ArrayList list = new ArrayList();

      if (includeInstance) {
         ValueHolder dispatchReceiver = rf8.h(this);

         if (dispatchReceiver != null) {
            Object UNKNOWN = KParameterImpl.w;
            int index = list.size();
            ValueSupplier supplier = new ValueSupplier(dispatchReceiver, (byte) 0);
            ParameterKind kind = ParameterKind.INSTANCE;
            list.add(new KParameterImpl(this, index, kind, supplier));
         }

         // name resolver and parameter protos from the metadata, when available
         ObjectPair valueParamsPair;

         // Only these descriptor shapes carry parameter protos. A DescriptorWrapper counts only
         // when it wraps a LazyPropertyDescriptor, and every other case leaves the context
         // parameters empty.
         if (callable instanceof DeserializedFunction) {
            DeserializedFunction deserializedCallable = (DeserializedFunction) callable;

            NameResolver namer = deserializedCallable.nameResolver;
            List valueParams = deserializedCallable.versionTable.contextParameters;
            valueParamsPair = new ObjectPair(namer, valueParams);

         } else if (callable instanceof LazyPropertyDescriptor) {
            LazyPropertyDescriptor proto = (LazyPropertyDescriptor) callable;

            NameResolver namer = proto.typeTable;
            List valueParams = proto.proto.contextParameters;
            valueParamsPair = new ObjectPair(namer, valueParams);

         } else {
            if (callable instanceof DescriptorWrapper) {
               DescriptorWrapper s = (DescriptorWrapper) callable;
               DescriptorWrapperTarget inner = s.wrapper;

               LazyPropertyDescriptor propertyDescriptor;
               if (inner instanceof LazyPropertyDescriptor) {
                  propertyDescriptor = (LazyPropertyDescriptor) inner;
               } else {
                  propertyDescriptor = null;
               }

               if (propertyDescriptor != null) {
                  NameResolver namer = propertyDescriptor.typeTable;
                  List valueParams = propertyDescriptor.proto.contextParameters;
                  valueParamsPair = new ObjectPair(namer, valueParams);

               } else {
                  valueParamsPair = null;
               }
            } else {
               valueParamsPair = null;
            }
         }

         Collection extensionParams;
         if (valueParamsPair == null) {
            extensionParams = CollectionsHolder.EMPTY_LIST;
         } else {
            NameResolver namer = (NameResolver) valueParamsPair.first;
            List protos = (List) valueParamsPair.second;

            Iterable contextReceiversDeclared = callable.getContextReceivers();
            contextReceiversDeclared.getClass();

            // Presizes for the declared receivers, with 10 as the capacity when the size is not
            // known.
            int iterableSize  = IterableSizes.sizeOrDefault((Iterable) contextReceiversDeclared, 10);
            ArrayList parameterDescriptors = new ArrayList(iterableSize);
            int idx = 0;

            for (Object item : contextReceiversDeclared) {
               int next = idx + 1;
               // idx goes negative only after int overflow, which is reported instead of letting
               // indices wrap.
               if (idx < 0) {
                  FlowUtils.throwIndexOverflow();
                  throw null;
               }

               ValueHolder element = (ValueHolder) item;
               ItemList annotations = element.getAnnotations();

               // Names come from protos by position, so protos needs at least as many entries as
               // there are declared context receivers, or get throws.
               Name name = Name.identifier(
                     namer.getString(((ProtoProperty) protos.get(idx)).nameIndex
                     )
               );

               AbstractKotlinType type = element.getType();
               SourceElement noSource = nf7.m_2;
               // Builds one descriptor per context receiver that keeps the receiver's annotations
               // and type and takes its index from the loop counter.
               parameterDescriptors.add(
                     new ValueParameterImpl(
                           callable, null, idx, annotations, name, type, false, false, false, null, noSource));
               idx = next;
            }
            extensionParams = (Collection) parameterDescriptors;
         }

         int iterationCount = extensionParams.size();

         int i = 0;
         while (i < iterationCount) {
            Object UNKNOWN = KParameterImpl.w;
            int index = list.size();
            // Each context entry gets a supplier over the built descriptors and its position i
            // among them.
            ParameterSupplier supplier = new ParameterSupplier(extensionParams, i, (byte) 1);
            ParameterKind kind = ParameterKind.CONTEXT;
            list.add(new KParameterImpl(this, index, kind, supplier));
            ++i;
         }

         ValueHolder vd = callable.getExtensionReceiver();
         if (vd != null) {

            Object UNKNOWN = KParameterImpl.w;
            int index = list.size();
            ValueSupplier supplier = new ValueSupplier(vd, (byte) 1);
            ParameterKind kind = ParameterKind.EXTENSION_RECEIVER;
            list.add(new KParameterImpl(this, index, kind, supplier));
         }
      }

      // Runs whatever includeInstance is, so value parameters always end the list.
      int iterationCount = callable.getDefaultValueParameters().size();

      for (int i = 0; i < iterationCount; ++i) {
         Object defaultValueIds = KParameterImpl.w;
         int index = list.size();
         ParameterSupplier i1 = new ParameterSupplier(callable, i, (byte) 2);
         ParameterKind kind = ParameterKind.VALUE;
         list.add(new KParameterImpl(this, index, kind, i1));
      }


      // For an inner-class Java constructor, the gathered list is reordered with
      // ParameterComparator kind 17; a single entry needs no sorting.
      if (FlowUtils.isInnerClass(this) && callable instanceof JavaConstructor && list.size() > 1) {
         Sorting.sortWith(list, new ParameterComparator((byte) 17));
      }

      // Drops spare capacity left by the default-sized list before it is returned.
      list.trimToSize();

      return list;
   }
}
