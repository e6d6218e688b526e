#!/usr/bin/env python3
"""Dev helper: points the common obfuscated library names of the decompiled sources at the real
API (Kotlin runtime, coroutines, flows, Timber, lifecycle scopes) in the given files, in place,
adding the imports they need. Only whole, unambiguous forms are rewritten; check the diff.
usage: tools/deobf.py FILE..."""
import re, sys

# (pattern, replacement, import needed) -- patterns are regexes on the source text
RULES = [
    (r"\ba4\.c_2\b", "ContinuationImpl", "kotlin.coroutines.jvm.internal.ContinuationImpl"),
    (r"\ba4\.i\b", "SuspendLambda", "kotlin.coroutines.jvm.internal.SuspendLambda"),
    (r"\bh4\.p\b", "Function2", "kotlin.jvm.functions.Function2"),
    (r"\bh4\.a_2\b", "Function0", "kotlin.jvm.functions.Function0"),
    (r"\bh4\.l_2\b", "Function1", "kotlin.jvm.functions.Function1"),
    (r"\bY3\.d_2\b", "Continuation", "kotlin.coroutines.Continuation"),
    (r"\bt4\.C_2\b", "CoroutineScope", "kotlinx.coroutines.CoroutineScope"),
    (r"\bU3\.u_2\.a\b", "Unit.INSTANCE", "kotlin.Unit"),
    (r"\bU3\.u_2\b", "Unit", "kotlin.Unit"),
    (r"\bZ3\.a_2\b", "CoroutineSingletons", "kotlin.coroutines.intrinsics.CoroutineSingletons"),
    (r"\bw2\.b_2\.S\(", "ResultKt.throwOnFailure(", "kotlin.ResultKt"),
    (r"\bt4\.p\.k\(([^;]*?), null, (.*), 3\);", r"BuildersKt.launch(\1, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, \2);",
     "kotlinx.coroutines.BuildersKt;kotlin.coroutines.EmptyCoroutineContext;kotlinx.coroutines.CoroutineStart"),
    (r"\bw4\.f_2\b", "FlowCollector", "kotlinx.coroutines.flow.FlowCollector"),
    (r"\bw4\.e_2\b", "Flow", "kotlinx.coroutines.flow.Flow"),
    (r"\bw4\.O_2\b", "MutableStateFlow", "kotlinx.coroutines.flow.MutableStateFlow"),
    (r"\bw4\.F_2\.c\(", "StateFlowKt.MutableStateFlow(", "kotlinx.coroutines.flow.StateFlowKt"),
    (r"\bi4\.j_2\.e\(", "Intrinsics.checkNotNullParameter(", "kotlin.jvm.internal.Intrinsics"),
    (r"\bi4\.j_2\.d\(", "Intrinsics.checkNotNullExpressionValue(", "kotlin.jvm.internal.Intrinsics"),
    (r"\bi4\.j_2\.a\(", "Intrinsics.areEqual(", "kotlin.jvm.internal.Intrinsics"),
    (r"\bm5\.a_2\.a\.a\(", "Timber.d(", "timber.log.Timber"),
    (r"\bm5\.a_2\.a\.b\(", "Timber.e(", "timber.log.Timber"),
    (r"\bm5\.a_2\.a\.c\(", "Timber.e(", "timber.log.Timber"),
    (r"\bm5\.a_2\.a\.d\(", "Timber.i(", "timber.log.Timber"),
    (r"\bm5\.a_2\.a\.f\(", "Timber.i(", "timber.log.Timber"),
    (r"\bm5\.a_2\.a\.g\(", "Timber.w(", "timber.log.Timber"),
    (r"\bm5\.a_2\.a\.h\(", "Timber.w(", "timber.log.Timber"),
    (r"\bandroidx\.lifecycle\.Z_2\.f\(", "ViewModelKt.getViewModelScope(", "androidx.lifecycle.ViewModelKt"),
    (r"\bandroidx\.lifecycle\.Z_2\.d\(", "LifecycleOwnerKt.getLifecycleScope(", "androidx.lifecycle.LifecycleOwnerKt"),
    (r"(?<![\w.])Z_2\.f\(", "ViewModelKt.getViewModelScope(", "androidx.lifecycle.ViewModelKt"),
    (r"(?<![\w.])Z_2\.d\(", "LifecycleOwnerKt.getLifecycleScope(", "androidx.lifecycle.LifecycleOwnerKt"),
]

for path in sys.argv[1:]:
    src = open(path).read()
    java = path.endswith(".java")
    need = set()
    for pat, rep, imp in RULES:
        new = re.sub(pat, rep, src)
        if new != src:
            need.update(i for i in imp.split(";") if java or not i.endswith("Kt"))
            src = new
    src = re.sub(r"^import androidx\.lifecycle\.Z_2;?\n", "", src, flags=re.M)
    for imp in sorted(need):
        simple = imp.rsplit(".", 1)[1]
        line = f"import {imp};" if java else f"import {imp}"
        if line in src or re.search(rf"^import [\w.]+\.{simple};?$", src, re.M):
            continue
        m = re.search(r"^package .*\n", src, re.M)
        src = src[:m.end()] + "\n" + line + src[m.end():]
    open(path, "w").write(src)
