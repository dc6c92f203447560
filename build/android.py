#!/usr/bin/env python3
"""The Android part of the Maven build (generate-sources), in the place of the Android Gradle plugin.

usage: android.py <basedir> [exclusion patterns, paths under src/main/java]

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars: classes.jar (and libs/*.jar) into
   target/classes, res/ with the three text fixes Debian's aapt1 needs.
2. Links src/main/res, the AARs' res and the manifest with aapt into target/resources.ap_, writes R for
   com.nortevik.wms and, from each AAR's R.txt, its own R with the final ids.
3. Copies src/main/java and stubs/android, less the excluded files, with the generated R into target/src-main,
   which both compilers read.
4. Writes com/android/tools/test_config.properties, from which Robolectric finds the manifest and resources.
"""
import fnmatch
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.nortevik.wms"
# Their R classes are in the source tree (first commit) and keep their ids there.
R_IN_TREE = {"androidx.lifecycle.runtime", "androidx.lifecycle.viewmodel.savedstate"}


def unpack_aars(target):
    aars, out = os.path.join(target, "aars"), os.path.join(target, "aar")
    classes = os.path.join(target, "classes")
    libs = []
    for name in sorted(os.listdir(aars)):
        if not name.endswith(".aar"):
            continue
        d = os.path.join(out, name[:-4])
        stamp = os.path.join(d, ".unpacked")
        if not os.path.exists(stamp) or not os.path.exists(os.path.join(classes, ".aar-" + name)):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(aars, name)) as z:
                z.extractall(d)
            jars = ["classes.jar"]
            if os.path.isdir(os.path.join(d, "libs")):
                jars += ["libs/" + j for j in os.listdir(os.path.join(d, "libs")) if j.endswith(".jar")]
            # META-INF/*.kotlin_module stays: Kotlin finds a library's top-level functions (the -ktx extensions) through it.
            for jar in jars:
                path = os.path.join(d, jar)
                if os.path.exists(path):
                    with zipfile.ZipFile(path) as z:
                        z.extractall(classes, [n for n in z.namelist()
                                               if (not n.startswith("META-INF/") or n.endswith(".kotlin_module"))
                                               and n != "module-info.class"])
            fix_res(os.path.join(d, "res"))
            os.makedirs(classes, exist_ok=True)
            open(os.path.join(classes, ".aar-" + name), "w").close()
            open(stamp, "w").close()
        libs.append(d)
    return libs


def fix_res(res):
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            if not f.endswith(".xml"):
                continue
            path = os.path.join(res, folder, f)
            text = open(path, encoding="utf-8").read()
            if folder.startswith("values"):
                new = re.sub(r"<id name=", '<item type="id" name=', text)
                new = re.sub(r'<attr format="[^"]*" (name="android:)', r"<attr \1", new)
                new = re.sub(r'(<attr name="android:[^"]*")\s+format="[^"]*"', r"\1", new)
            else:
                new = text.replace('"@id/', '"@+id/')
            if new != text:
                open(path, "w", encoding="utf-8").write(new)


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding="utf-8"):
        m = re.match(r"(int(?:\[\])?) (\w+) (\w+) (.*)", line.strip())
        if m:
            symbols[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return symbols


def write_r(package, entries, gen):
    by_type = {}
    for (rtype, name), (jtype, value) in sorted(entries.items()):
        by_type.setdefault(rtype, []).append("    public static final %s %s = %s;" % (
            jtype, name, value if jtype == "int" else value.replace("{ ", "{").replace(" }", "}")))
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as out:
        out.write("/* Written by build/android.py from the library's R.txt with the app's final ids. */\n")
        out.write("package %s;\n\npublic final class R {\n" % package)
        for rtype, lines in by_type.items():
            out.write("  public static final class %s {\n%s\n  }\n" % (rtype, "\n".join(lines)))
        out.write("}\n")


def link(base, target, libs):
    manifest = os.path.join(base, "src/main/AndroidManifest.xml")
    gen, symbols = os.path.join(target, "gen"), os.path.join(target, "symbols")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", symbols,
           "-F", os.path.join(target, "resources.ap_")]
    for res in [os.path.join(base, "src/main/res")] + [os.path.join(d, "res") for d in libs]:
        if os.path.isdir(res) and os.listdir(res):
            cmd += ["-S", res]
    if os.path.isdir(os.path.join(base, "src/main/assets")):
        cmd += ["-A", os.path.join(base, "src/main/assets")]
    subprocess.run(cmd, check=True)
    final = read_symbols(os.path.join(symbols, "R.txt"))
    merged = {}
    for d in libs:
        rtxt, man = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if not os.path.exists(rtxt) or not os.path.exists(man):
            continue
        package = package_of(man)
        if package in R_IN_TREE or package == APP_PACKAGE:
            continue
        entries = merged.setdefault(package, {})
        for key in read_symbols(rtxt):
            if key in final:
                entries[key] = final[key]
    for package, entries in merged.items():
        if entries:
            write_r(package, entries, gen)
    return manifest, gen


def sync_sources(base, target, gen, excludes):
    dest = os.path.join(target, "src-main")
    wanted = {}
    for root in [os.path.join(base, "src/main/java"), os.path.join(base, "stubs/android"), gen]:
        for dirpath, _, files in os.walk(root):
            for f in files:
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, root)
                if root.endswith("src/main/java") and any(fnmatch.fnmatch(rel, p) for p in excludes):
                    continue
                wanted[rel] = src
    for dirpath, _, files in os.walk(dest):
        for f in files:
            path = os.path.join(dirpath, f)
            if os.path.relpath(path, dest) not in wanted:
                os.remove(path)
    for rel, src in wanted.items():
        out = os.path.join(dest, rel)
        if not os.path.exists(out) or open(out, "rb").read() != open(src, "rb").read():
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(src, out)


def main():
    base = os.path.abspath(sys.argv[1])
    excludes = " ".join(sys.argv[2:]).split()
    target = os.path.join(base, "target")
    libs = unpack_aars(target)
    manifest, gen = link(base, target, libs)
    sync_sources(base, target, gen, excludes)
    config = os.path.join(target, "test-config/com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as out:
        out.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n" % (
            manifest, os.path.join(target, "resources.ap_"), APP_PACKAGE))


if __name__ == "__main__":
    main()
