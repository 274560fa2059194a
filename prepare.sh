#!/bin/sh
# Run by Maven at generate-sources: fetches the libraries in libs.txt (a line: group, version, type,
# artifacts) without their dependencies, unpacks their classes into target/classes and makes R and
# the resource apk with Debian's aapt.
set -e
mkdir -p target && cd target
mkdir -p classes gen aar
{
  echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>libs</artifactId><version>1</version>'
  echo '<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version>'
  echo '<configuration><prependGroupId>true</prependGroupId><outputDirectory>libs</outputDirectory><artifactItems>'
  awk '{ for (i = 4; i <= NF; i++) printf "<artifactItem><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></artifactItem>\n", $1, $i, $2, $3 }' ../libs.txt
  echo '</artifactItems></configuration></plugin></plugins></build></project>'
} > libs.xml
mvn -q -B -f libs.xml dependency:copy
for f in libs/*.jar; do unzip -qo "$f" -d classes; done
S= P=
for f in libs/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d classes; fi; done
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ]; then
    v=$d/res/values/values.xml
    if [ -f "$v" ]; then sed -i -E -e 's#<id name="([^"]+)"/>#<item name="\1" type="id"/>#g' -e '/<attr name="android:lStar"\/>/d' "$v"; fi
    S="$S -S $d/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
rm -rf classes/module-info.class classes/META-INF/*.SF classes/META-INF/*.RSA classes/META-INF/*.DSA
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F app.apk --extra-packages "${P#:}"
javac -nowarn -d classes $(find gen -name '*.java')
