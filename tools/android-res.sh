#!/bin/bash
# Android build step, run by Maven in `initialize`: usage android-res.sh <target dir> <android-all jar>
# 1. fetches the libraries below without their POMs' transitive edges (hard version ranges, AARs named as jars)
# 2. unzips their classes into target/classes (main) or target/test-classes (test)
# 3. one Debian aapt run over the app's and the libraries' res: the libraries' R classes and resources.ap_
#    (the committed R.java stays the app's R; res/values/public.xml pins its ids, checked below)
# 4. writes the test_config.properties that Robolectric reads
set -euo pipefail
T=$1; ANDROID_ALL=$2; FW=/usr/share/android-framework-res/framework-res.apk
LIBS="main androidx.activity:activity:1.9.3:aar androidx.activity:activity-compose:1.9.3:aar androidx.activity:activity-ktx:1.9.3:aar
main androidx.annotation:annotation-experimental:1.4.1:aar androidx.annotation:annotation-jvm:1.8.1:jar
main androidx.appcompat:appcompat:1.2.0:aar androidx.appcompat:appcompat-resources:1.2.0:aar androidx.autofill:autofill:1.0.0:aar
main androidx.arch.core:core-common:2.2.0:jar androidx.arch.core:core-runtime:2.2.0:aar androidx.biometric:biometric:1.1.0:aar
main androidx.collection:collection-jvm:1.4.4:jar androidx.concurrent:concurrent-futures:1.1.0:jar
main androidx.compose.animation:animation-android:1.7.6:aar androidx.compose.animation:animation-core-android:1.7.6:aar
main androidx.compose.foundation:foundation-android:1.7.6:aar androidx.compose.foundation:foundation-layout-android:1.7.6:aar
main androidx.compose.material3:material3-android:1.3.1:aar androidx.compose.material:material-icons-core-android:1.6.0:aar
main androidx.compose.material:material-ripple-android:1.7.6:aar androidx.compose.runtime:runtime-android:1.7.6:aar
main androidx.compose.runtime:runtime-saveable-android:1.7.6:aar androidx.compose.ui:ui-android:1.7.6:aar
main androidx.compose.ui:ui-geometry-android:1.7.6:aar androidx.compose.ui:ui-graphics-android:1.7.6:aar
main androidx.compose.ui:ui-text-android:1.7.6:aar androidx.compose.ui:ui-unit-android:1.7.6:aar androidx.compose.ui:ui-util-android:1.7.6:aar
main androidx.core:core:1.13.1:aar androidx.core:core-ktx:1.13.1:aar androidx.cursoradapter:cursoradapter:1.0.0:aar
main androidx.customview:customview:1.0.0:aar androidx.customview:customview-poolingcontainer:1.0.0:aar
main androidx.drawerlayout:drawerlayout:1.0.0:aar androidx.emoji2:emoji2:1.3.0:aar androidx.fragment:fragment:1.5.1:aar
main androidx.graphics:graphics-path:1.0.1:aar androidx.hilt:hilt-navigation:1.2.0:aar androidx.hilt:hilt-navigation-compose:1.2.0:aar
main androidx.interpolator:interpolator:1.0.0:aar androidx.loader:loader:1.0.0:aar androidx.viewpager:viewpager:1.0.0:aar
main androidx.lifecycle:lifecycle-common-java8:2.8.7:jar androidx.lifecycle:lifecycle-common-jvm:2.8.7:jar
main androidx.lifecycle:lifecycle-livedata:2.8.7:aar androidx.lifecycle:lifecycle-livedata-core:2.8.7:aar
main androidx.lifecycle:lifecycle-livedata-core-ktx:2.8.7:aar androidx.lifecycle:lifecycle-process:2.8.7:aar
main androidx.lifecycle:lifecycle-runtime-android:2.8.7:aar androidx.lifecycle:lifecycle-runtime-compose-android:2.8.7:aar
main androidx.lifecycle:lifecycle-runtime-ktx-android:2.8.7:aar androidx.lifecycle:lifecycle-viewmodel-android:2.8.7:aar
main androidx.lifecycle:lifecycle-viewmodel-compose-android:2.8.7:aar androidx.lifecycle:lifecycle-viewmodel-ktx:2.8.7:aar
main androidx.lifecycle:lifecycle-viewmodel-savedstate:2.8.7:aar androidx.profileinstaller:profileinstaller:1.3.1:aar
main androidx.navigation:navigation-common:2.7.7:aar androidx.navigation:navigation-common-ktx:2.7.7:aar
main androidx.navigation:navigation-compose:2.7.7:aar androidx.navigation:navigation-runtime:2.7.7:aar
main androidx.navigation:navigation-runtime-ktx:2.7.7:aar androidx.room:room-common:2.6.1:jar
main androidx.room:room-ktx:2.6.1:aar androidx.room:room-runtime:2.6.1:aar androidx.sqlite:sqlite:2.4.0:aar
main androidx.sqlite:sqlite-framework:2.4.0:aar androidx.savedstate:savedstate:1.2.1:aar androidx.savedstate:savedstate-ktx:1.2.1:aar
main androidx.security:security-crypto:1.1.0-alpha06:aar androidx.startup:startup-runtime:1.1.1:aar androidx.tracing:tracing:1.0.0:aar
main androidx.vectordrawable:vectordrawable:1.1.0:aar androidx.vectordrawable:vectordrawable-animated:1.1.0:aar
main androidx.versionedparcelable:versionedparcelable:1.1.1:aar com.google.dagger:hilt-android:2.48:aar
main com.google.guava:listenablefuture:1.0:jar
test androidx.compose.ui:ui-test-android:1.7.6:aar androidx.compose.ui:ui-test-junit4-android:1.7.6:aar
test androidx.test.espresso:espresso-core:3.5.0:aar androidx.test.ext:junit:1.1.5:aar androidx.test.services:storage:1.4.2:aar
test androidx.test:annotation:1.0.1:aar androidx.test:core:1.5.0:aar androidx.test:runner:1.5.0:aar androidx.test:monitor:1.8.0:aar
test androidx.test.espresso:espresso-idling-resource:3.7.0:aar org.jetbrains.kotlinx:kotlinx-coroutines-test-jvm:1.7.3:jar
test com.squareup:javawriter:2.1.1:jar org.hamcrest:hamcrest-integration:1.3:jar org.hamcrest:hamcrest-library:1.3:jar
plugin org.jetbrains.compose.compiler:compiler-hosted:1.5.10.2:jar"
rm -rf "$T"/{classes,test-classes,kotlin-classes,kotlin-test-classes}; mkdir -p "$T/classes" "$T/test-classes/com/android/tools"

# 1. fetch (once per list)
SUM=$(echo "$LIBS" | md5sum | cut -c1-32)
if [ "$(cat "$T/deps/sum" 2>/dev/null)" != "$SUM" ]; then
  rm -rf "$T/deps"; mkdir -p "$T/deps"
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>deps</artifactId><version>1</version><build><plugins><plugin>'
    echo '<artifactId>maven-dependency-plugin</artifactId><version>3.6.1</version><configuration><artifactItems>'
    echo "$LIBS" | while read -r scope coords; do for c in $coords; do IFS=: read -r g a v t <<< "$c"
      echo "<artifactItem><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$t</type><outputDirectory>$T/deps/$scope</outputDirectory></artifactItem>"
    done; done
    echo '</artifactItems></configuration></plugin></plugins></build></project>'; } > "$T/deps/pom.xml"
  mvn -B -q -f "$T/deps/pom.xml" dependency:copy
  echo "$SUM" > "$T/deps/sum"
fi

# 2. classes and library res
rm -rf "$T/aar"; RES_ARGS=(); RES_DIRS=(); PKGS=()
for scope in main test; do
  CLS="$T/classes"; [ $scope = test ] && CLS="$T/test-classes"
  for f in "$T/deps/$scope"/*; do
    case $f in
      *.jar) unzip -q -o "$f" -d "$CLS" ;;
      *.aar) d="$T/aar/$scope/$(basename "$f" .aar)"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
        for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$CLS"; done
        [ $scope = main ] || continue
        # aapt v1 lacks the <id name=".."/> shorthand of newer libraries
        find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' {} +
        [ -d "$d/res" ] && RES_DIRS+=("$d/res") && RES_ARGS+=(-S "$d/res")
        [ -s "$d/R.txt" ] && PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)") ;;
    esac
  done
  rm -rf "$CLS/module-info.class" "$CLS/META-INF/versions" "$CLS"/META-INF/*.{SF,RSA,DSA}
done

# 3. framework attrs newer than framework-res.apk (API 29) go, at their ids in android-all, into a small "android" overlay
M=src/main/AndroidManifest.xml; OV="$T/fw-overlay"; rm -rf "$OV"; mkdir -p "$OV/res/values"
MISSING=$(comm -23 <(grep -rhoE '(name="android:[A-Za-z0-9_]+"|android:[A-Za-z0-9_]+=)' src/main/res "$M" "${RES_DIRS[@]}" \
  | grep -oE 'android:[A-Za-z0-9_]+' | sed 's/android://' | sort -u) \
  <(aapt dump resources "$FW" 2>/dev/null | grep -oE ' android:attr/[A-Za-z0-9_]+:' | sed 's#.*/##; s/:$//' | sort -u))
javap -constants -cp "$ANDROID_ALL" 'android.R$attr' > "$OV/R_attr.txt"
{ echo '<resources>'
  for a in $MISSING; do id=$(sed -n "s/.* int $a = \([0-9]*\);/\1/p" "$OV/R_attr.txt")
    [ -n "$id" ] && printf '<attr name="%s"/><public type="attr" name="%s" id="0x%08x"/>\n' "$a" "$a" "$id"; done
  echo '</resources>'; } > "$OV/res/values/attrs.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$OV/AndroidManifest.xml"
aapt package -x -f -M "$OV/AndroidManifest.xml" -S "$OV/res" -F "$OV/overlay.apk"
GEN="$T/generated-sources/r"; rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M "$M" -S src/main/res "${RES_ARGS[@]}" -I "$OV/overlay.apk" -I "$FW" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")" -J "$GEN" -F "$T/resources.ap_" 2>&1 | { grep -v 'ResourceType W' || true; }
[ -s "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }
# each id of the committed R.java that aapt also makes must be equal
ids() { perl -ne '$c=$1 if /class (\w+)/; ($n,$v)=($1,$2) and printf "%s/%s %d\n",$c,$n,$v=~/^0x/?hex $v:$v if /int (\w+)\s*=\s*(\w+);/' "$1" | sort; }
DIFF=$(join <(ids src/main/java/com/cyverex/R.java) <(ids "$GEN/com/cyverex/R.java") | awk '$2!=$3')
[ -z "$DIFF" ] || { echo "R.java ids differ from aapt's (pin them in res/values/public.xml): $DIFF" >&2; exit 1; }
rm "$GEN/com/cyverex/R.java"
find "$GEN" -name R.java | xargs javac -nowarn -d "$T/classes"

# 4. Robolectric's resource package and manifest
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.cyverex\n' \
  "$T/resources.ap_" "$PWD/$M" > "$T/test-classes/com/android/tools/test_config.properties"
