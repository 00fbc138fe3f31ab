#!/bin/bash
# The Android part of the build, run by Maven in generate-sources (see pom.xml).
#
# Maven copies the AARs it is given into target/aar (main) and target/aar-test (tests) but puts no
# AAR on a class path. This script:
#   1. unpacks each AAR: its classes.jar and libs/*.jar into target/classes (target/test-classes for
#      test AARs), its res/ for aapt;
#   2. compiles src/main/res with the AARs' res into target/app.ap_ with Debian's aapt, against
#      /usr/share/android-framework-res/framework-res.apk;
#   3. writes R.java for com.galratix.app.vplayer and every other R package of the app (the whole
#      table, as aapt's --extra-packages would), and for each library package the symbols of its own
#      R.txt with the values of the compiled table.
# The project's own R files (androidx.savedstate.ktx, androidx.test.core, jp.co.ixnerex.drm.*)
# are left alone: res/values/public.xml pins their ids in the table.
set -euo pipefail
cd "$(dirname "$0")/.."

MAIN_PACKAGE=com.galratix.app.vplayer
APP_PACKAGES="com.galratix.app.digital com.galratix.app.digital.player com.galratix.app.digital.purchased
  com.galratix.app.digital.settings com.galratix.app.chromecast com.galratix.app.common com.galratix.app.common2
  com.galratix.app.kpi com.galratix.app.player com.galratix.app.updatenotify com.galratix.app.download"
OWN_R_PACKAGES=" androidx.savedstate.ktx androidx.test.core "
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

T=target
GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/aar-x

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "android.sh: $tool is missing (apt-get install aapt unzip android-framework-res)" >&2; exit 1; }
done
[ -f $FRAMEWORK ] || { echo "android.sh: $FRAMEWORK is missing (apt-get install android-framework-res)" >&2; exit 1; }

res_args=()
lib_packages=()
unpack() { # $1 = aar, $2 = classes directory, $3 = where it is unpacked
  local aar=$1 dest=$2 dir=$3
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ] || [ build/android.sh -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    : > "$dir/classes.list"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then
        unzip -q -o "$jar" -d "$dest"
        unzip -Z1 "$jar" | grep -v '/$' >> "$dir/classes.list"
      fi
    done
    # What aapt v1 does not take in newer libraries' res: the <id> tag of values (it reads
    # <item type="id">), an @id that a layout uses before it defines it (@+id defines it where it
    # stands), and ConstraintLayout 2's barrierMargin in material's layouts (ConstraintLayout 1.1.3
    # here has no such attribute).
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<id name="([^"]*)" *\/>/<item type="id" name="\1" \/>/g' {} +
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -E 's/"@id\//"@+id\//g; /app:barrierMargin=/d' {} +
      # androidx.core's ColorStateListItem names the API 31 android:lStar, which the framework-res
      # here lacks: an attribute of the app's own, android_lStar, keeps the styleable's names (as on
      # a device before API 31, no colour list sets it).
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's/<attr name="android:lStar" *\/>/<attr format="float" name="android_lStar" \/>/g' {} +
    fi
    touch "$dir/.done"
  fi
}

# An AAR whose version pom.xml no longer names is left over from an earlier build: drop it.
named() { # $1 = the id of a maven-dependency-plugin execution of pom.xml
  sed -n "/<id>$1<\/id>/,/<\/execution>/p" pom.xml |
    grep -oE '<artifactId>[^<]+</artifactId><version>[^<]+</version><type>aar</type>' |
    sed -E 's|<artifactId>([^<]+)</artifactId><version>([^<]+)</version>.*|\1-\2.aar|' | tr '\n' ' '
}
for set in "aar copy-aars" "aar-test copy-test-aars"; do
  expected=" $(named ${set#* }) "
  for aar in $T/${set% *}/*.aar; do
    if [ -f "$aar" ] && [[ "$expected" != *" $(basename "$aar") "* ]]; then
      rm -rf "$aar" "$T/aar-x/$(basename "$aar" .aar)" "$T/aar-x/test-$(basename "$aar" .aar)" $T/aapt.stamp
    fi
  done
done

for aar in $T/aar/*.aar; do
  dir=$T/aar-x/$(basename "$aar" .aar)
  unpack "$aar" $T/classes "$dir"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  if [ -s "$dir/R.txt" ] && [[ "$OWN_R_PACKAGES" != *" $pkg "* ]]; then lib_packages+=("$pkg:$dir/R.txt"); fi
done
for aar in $T/aar-test/*.aar; do
  [ -f "$aar" ] && unpack "$aar" $T/test-classes "$T/aar-x/test-$(basename "$aar" .aar)"
done

# The class directories hold the AARs' classes and what the build compiles. Whatever is not an
# AAR's is removed before each compile, so that no class of a file that has since moved or gone
# stays behind.
prune() { # $1 = class directory, $2... = the AARs' unpack directories
  local classes=$1; shift
  local keep=$T/keep.list
  cat "${@/%//classes.list}" 2>/dev/null | sort -u > $keep
  (cd $classes && find . -type f | sed 's|^\./||' | sort) | comm -23 - $keep |
    (cd $classes && tr '\n' '\0' | xargs -0 -r rm -f)
}
prune $T/classes $(for aar in $T/aar/*.aar; do echo $T/aar-x/$(basename "$aar" .aar); done)
prune $T/test-classes $(for aar in $T/aar-test/*.aar; do echo $T/aar-x/test-$(basename "$aar" .aar); done)

# The app's assets (pages that web views open from file:///android_asset/) go into the .ap_ too.
stamp=$T/aapt.stamp
if [ -f $stamp ] && [ -z "$(find src/main/res src/main/AndroidManifest.xml src/main/assets $T/aar -newer $stamp -print -quit)" ]; then
  exit 0
fi

rm -rf $GEN $T/r-aapt; mkdir -p $GEN $T/r-txt $T/r-aapt
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I $FRAMEWORK -J $T/r-aapt --output-text-symbols $T/r-txt -F $T/app.ap_

for pkg in $MAIN_PACKAGE $APP_PACKAGES; do lib_packages+=("$pkg:$T/r-txt/R.txt"); done

# Each R: the names in its R.txt (the whole table for the app's packages), the values of the
# compiled table ($T/r-txt/R.txt).
for entry in "${lib_packages[@]}"; do
  pkg=${entry%%:*}; txt=${entry#*:}
  mkdir -p $GEN/$(echo $pkg | tr . /)
  awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; $1 = $2 = $3 = ""; sub(/^ +/, ""); val[key] = $0; next }
    { key = $2 " " $3; if (key in val) { types[$2] = 1; lines[$2] = lines[$2] field($1, $3, val[key]) } }
    function field(kind, name, v) {
      if (kind == "int[]") { gsub(/[{}]/, "", v); return "    public static final int[] " name " = { " v " };\n" }
      return "    public static final int " name " = " v ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in types) print "  public static final class " t " {\n" lines[t] "  }"
      print "}"
    }' $T/r-txt/R.txt "$txt" > $GEN/$(echo $pkg | tr . /)/R.java
done
touch $stamp
