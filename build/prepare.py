#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs onto the class paths, makes R and the
resource APK with Debian's aapt, and lays out the sources that are in the build.

- target/aar-main (runtime AARs) -> classes into target/classes; target/aar-all (all scopes, so the
  test-only AARs too) -> the rest into target/test-classes.
- Resources of the app and of every AAR are copied and made acceptable to aapt v1, then linked.
- build/not-built.txt lists sources (paths or folders under src/main/java) not yet in the build;
  the others are copied to target/src/main, or target/src/pass2 for the files that need
  dagger-compiler (see BUILD-NOTES: App_HiltComponents, Hilt_App and the X_HiltModules that have
  no committed KeyModule factory).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
PKG = "com.fenbetia.services"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def unpack_aars():
    main = set(os.listdir(os.path.join(T, "aar-main"))) if os.path.isdir(os.path.join(T, "aar-main")) else set()
    allaars = sorted(os.listdir(os.path.join(T, "aar-all")))
    out = []
    for name in allaars:
        src = os.path.join(T, "aar-all", name)
        dest = os.path.join(T, "aars", name[:-4])
        if not os.path.isdir(dest):
            with zipfile.ZipFile(src) as z:
                z.extractall(dest)
        classes_dir = os.path.join(T, "classes" if name in main else "test-classes")
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if not os.path.isfile(jar):
                continue
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.startswith("META-INF/") and not member.endswith(".kotlin_module"):
                        continue
                    if member.endswith("/"):
                        continue
                    target = os.path.join(classes_dir, member)
                    if not os.path.exists(target):
                        z.extract(member, classes_dir)
        if name in main:
            out.append(dest)
    return out


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_res(src, dest, app=False):
    """Copies a res folder, rewriting what aapt v1 cannot read."""
    if os.path.isdir(dest):
        shutil.rmtree(dest)
    shutil.copytree(src, dest)
    macros = {}
    for d in os.listdir(dest):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(dest, d))
    for d, _, files in os.walk(dest):
        for f in files:
            if f.endswith(".xml"):
                for k, v in MACRO.findall(open(os.path.join(d, f), encoding="utf-8").read()):
                    macros[k] = v.strip()
    for d, _, files in os.walk(dest):
        values = os.path.basename(d).startswith("values")
        for f in files:
            if not f.endswith(".xml"):
                continue
            p = os.path.join(d, f)
            s = open(p, encoding="utf-8").read()
            t = s
            if values:
                t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
                t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", t)
                t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r"<attr \1", t)
                t = MACRO.sub("", t)
                t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                           r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
                t = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", t)
            else:
                t = re.sub(r'"@id/', '"@+id/', t)
            t = re.sub(r'\s+android:lStar="[^"]*"', "", t)
            t = re.sub(r'\s+app:lStar="[^"]*"', "", t)
            t = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), t)
            if t != s:
                open(p, "w", encoding="utf-8").write(t)


def manifest_package(aar):
    m = os.path.join(aar, "AndroidManifest.xml")
    if not os.path.isfile(m):
        return None
    found = re.search(r'package="([^"]+)"', open(m, encoding="utf-8").read())
    return found.group(1) if found else None


def make_resources(aars):
    resdir = os.path.join(T, "aapt-res")
    os.makedirs(resdir, exist_ok=True)
    args = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--no-crunch",
            "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml")]
    app_res = os.path.join(resdir, "app")
    fix_res(os.path.join(ROOT, "src/main/res"), app_res, app=True)
    args += ["-S", app_res]
    packages = []
    for aar in aars:
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(resdir, os.path.basename(aar))
            fix_res(res, fixed)
            args += ["-S", fixed]
        pkg = manifest_package(aar)
        if pkg and os.path.isfile(os.path.join(aar, "R.txt")) and pkg not in packages and pkg != PKG:
            packages.append(pkg)
    assets = os.path.join(T, "assets")
    if os.path.isdir(assets):
        shutil.rmtree(assets)
    os.makedirs(assets)
    for src in [os.path.join(ROOT, "src/main/assets")] + [os.path.join(a, "assets") for a in aars]:
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)
    args += ["-A", assets]
    gen = os.path.join(T, "generated-sources", "r-all")
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    args += ["-I", FRAMEWORK, "--extra-packages", ":".join(packages), "-J", gen,
             "--output-text-symbols", T, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(args, check=True)
    # androidx.core reads ColorStateListItem_android_lStar, which stripping lStar removed.
    for d, _, files in os.walk(gen):
        for f in files:
            if f == "R.java":
                p = os.path.join(d, f)
                s = open(p, encoding="utf-8").read()
                m = re.search(r"public static final int\[\] ColorStateListItem\s*=\s*\{([^}]*)\};", s)
                if m and "ColorStateListItem_android_lStar" not in s:
                    ids = [x.strip() for x in m.group(1).split(",") if x.strip()]
                    s = s.replace(m.group(0), "public static final int[] ColorStateListItem = {%s};"
                                  % ", ".join(ids + ["0x01010647"]))
                    s = re.sub(r"(public static final int ColorStateListItem_alpha\s*=)",
                               "public static final int ColorStateListItem_android_lStar = %d;\n        \\1" % len(ids), s)
                    open(p, "w", encoding="utf-8").write(s)
    # The app's R goes to kotlinc; the libraries' R files only to javac.
    app_r, lib_r = (os.path.join(T, "generated-sources", x) for x in ("r-app", "r-libs"))
    for x in (app_r, lib_r):
        if os.path.isdir(x):
            shutil.rmtree(x)
    rel = PKG.replace(".", "/")
    for d, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(d, f)
            r = os.path.relpath(p, gen)
            dest = os.path.join(app_r if os.path.dirname(r) == rel else lib_r, r)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy(p, dest)
    cfg = os.path.join(T, "test-classes", "com/android/tools")
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(ROOT, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(T, "resources.ap_"))
        f.write("android_custom_package=%s\n" % PKG)


def not_built():
    p = os.path.join(ROOT, "build", "not-built.txt")
    out = []
    for line in open(p, encoding="utf-8"):
        line = line.split("#")[0].strip()
        if line:
            out.append(line.rstrip("/"))
    return out


def lay_out_sources():
    skip = not_built()
    main, pass2 = (os.path.join(T, "src", x) for x in ("main", "pass2"))
    for x in (main, pass2):
        if os.path.isdir(x):
            shutil.rmtree(x)
    roots = [os.path.join(ROOT, "src/main/java"), os.path.join(ROOT, "stubs/android")]
    for root in roots:
        if not os.path.isdir(root):
            continue
        for d, _, files in os.walk(root):
            for f in files:
                p = os.path.join(d, f)
                rel = os.path.relpath(p, root)
                if any(rel == s or rel.startswith(s + "/") for s in skip):
                    continue
                dest_root = main
                if f in ("App_HiltComponents.java", "Hilt_App.java"):
                    dest_root = pass2
                elif f.endswith("_HiltModules.java") and not os.path.isfile(
                        p.replace("_HiltModules.java", "_HiltModules_KeyModule_ProvideFactory.java")):
                    dest_root = pass2
                dest = os.path.join(dest_root, rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy(p, dest)
    os.makedirs(pass2, exist_ok=True)


if __name__ == "__main__":
    os.makedirs(os.path.join(T, "classes"), exist_ok=True)
    os.makedirs(os.path.join(T, "test-classes"), exist_ok=True)
    aars = unpack_aars()
    make_resources(aars)
    lay_out_sources()
