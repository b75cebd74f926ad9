package app.dispatch3

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.constants.AnnotationValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue

/**
 * The visitor that ComponentHolder (kind 7, an annotation array's elements) returns for an
 * annotation inside the array: every call goes to [delegate], the loader's visitor of that
 * annotation; when it ends, the one annotation it loaded into [elements] joins the array's own
 * elements (the first slot of [arrayVisitor]).
 */
class DelegatingAnnotationVisitor : AnnotationArgumentVisitor {

    lateinit var annotationVisitor: AnnotationArgumentVisitor

    lateinit var arrayVisitor: AnnotationArrayArgumentVisitor

    lateinit var elements: MutableList<Any?>

    lateinit var delegate: AnnotationArgumentVisitor

    override fun visit(name: Name?, value: Any?) = delegate.visit(name, value)

    override fun visitClassLiteral(name: Name?, value: ClassLiteralValue) = delegate.visitClassLiteral(name, value)

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) =
        delegate.visitEnum(name, enumClassId, enumEntryName)

    override fun visitAnnotation(name: Name?, classId: ClassId): AnnotationArgumentVisitor? =
        delegate.visitAnnotation(name, classId)

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? = delegate.visitArray(name)

    @Suppress("UNCHECKED_CAST")
    override fun visitEnd() {
        annotationVisitor.visitEnd()
        ((arrayVisitor as ComponentHolder).first as ArrayList<Any?>).add(AnnotationValue(elements.single() as AnnotationDescriptor))
    }
}
